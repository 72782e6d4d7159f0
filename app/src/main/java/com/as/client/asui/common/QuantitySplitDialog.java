package com.as.client.asui.common;

import com.as.interfaces.InvoiceEntry;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;
import java.util.function.BiConsumer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Split-quantity entry (a quantity typed with a trailing ';' in PurchaseInvoicePanel5): the quantities are typed
 * ';'-separated; OK hands them as one ';'-list to the panel's setQuantityEntries, which adds one line per quantity.
 */
public final class QuantitySplitDialog extends JDialog {

    private final BiConsumer<Vector, String> panel;
    private final JTextField entriesField = new JTextField(30);

    public QuantitySplitDialog(ClientDataCache context, InvoiceEntry panel) {
        this(context, (BiConsumer<Vector, String>) panel::setQuantityEntries);
    }

    /** A window that takes the quantities by its own method (SalesEntryPanel::setQuantityEntries). */
    public QuantitySplitDialog(ClientDataCache context, BiConsumer<Vector, String> panel) {
        super(context.getFrame(), "Split Quantity", true);
        this.panel = panel;
        JPanel center = new JPanel(new FlowLayout(FlowLayout.LEFT));
        center.add(new JLabel("Quantities (separate with ;)"));
        center.add(entriesField);
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        entriesField.addActionListener(e -> submit());
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** The text the dialog starts from (the quantity typed so far, ending with ';'). */
    public void setEntries(String entries) {
        entriesField.setText(entries);
    }

    private void submit() {
        String text = entriesField.getText().trim();
        while (text.endsWith(";")) {
            text = text.substring(0, text.length() - 1);
        }
        Vector entries = new Vector();
        if (!text.isEmpty()) {
            entries.add(text);
        }
        dispose();
        panel.accept(entries, "");
    }

    /** The split dialog of a form that takes the quantities itself (005 issue slip: the form reads them from its quantity field). */
    public QuantitySplitDialog(ClientDataCache context, com.as.interfaces.ProductionMessageListener form) {
        this(context, (BiConsumer<Vector, String>) (entries, text) -> { });
    }

    /** The quantities shown for editing ("q1;q2;"). */
    public void setQuantities(String quantities) {
        entriesField.setText(quantities);
    }
}
