/*
 * Asks for a single discount percent in a modal dialog and applies it to every row supplied
 * through setDiscounts. Callers set the type with setDiscountType, and the rows and module with
 * setDiscounts, before the user presses OK. submit then writes the parsed percent into each
 * PersonDiscount row and sends all the rows as one request through ClientDataCache.submitRequest.
 * Cancel disposes the dialog without sending anything.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.PersonDiscount;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Gives one discount percent to the selected persons (003 visitor list, type "PersonGroupDisc"):
 * OK sends the discounts as a MessageRequest whose procedure is the discount type, in the module
 * given with the rows.
 */
public final class DiscountDialog extends JDialog {

    private final JTextField discountField = new JTextField(8);
    /**
     * Starts as an empty Vector, so pressing OK before setDiscounts sends a request that carries
     * no rows.
     */
    private Vector discounts = new Vector();
    private String discountType;
    private String moduleName;

    public DiscountDialog() {
        super(ClientDataCache.getInstance().getFrame(), true);
        setTitle("Discount");
        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.add(new JLabel("Discount %"));
        fields.add(discountField);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> submit());
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /** The persons to discount, and the module the request goes to. */
    public void setDiscounts(Vector discounts, String moduleName) {
        this.discounts = discounts;
        this.moduleName = moduleName;
    }

    void submit() {
        // The text is parsed once, and that same BigDecimal is set on every row.
        BigDecimal percent = ValueFormatter.parse(discountField.getText().trim());
        // Each row must be a PersonDiscount; otherwise the cast throws ClassCastException before
        // any request is sent.
        for (Object row : discounts) {
            ((PersonDiscount) row).setDiscount(percent);
        }
        MessageRequest request = new MessageRequest();
        // The discount type is used as the procedure name, and it stays null if setDiscountType
        // was never called.
        request.setProcedure(discountType);
        request.setData(discounts);
        request.setModuleName(moduleName);
        ClientDataCache.getInstance().submitRequest(request);
        // The dialog is disposed right after the request is handed over; no reply is awaited here.
        dispose();
    }
}
