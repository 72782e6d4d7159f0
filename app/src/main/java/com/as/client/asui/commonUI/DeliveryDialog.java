/*
 * Edits the delivery details of one invoice in a modal form owned by the main frame. A caller
 * picks the invoice kind with setSaleInvoice or setPurchaseInvoice, which also copy that invoice's
 * delivery into the fields. setLedgerName fills the heading. OK reads the fields back into a new
 * Delivery and passes it on inside a fresh invoice of the same kind. Both OK and Cancel only hide
 * the dialog, so one instance can be reused for another invoice.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Delivery;
import com.as.common.messages.PurchaseInvoice;
import com.as.common.messages.SaleInvoice;
import com.as.interfaces.MessageListener;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The delivery details of a sale or purchase invoice (address, region, suburb, postcode, contact,
 * phone, freight, insurance). OK hands an invoice holding the entered details to the listener's
 * onDocumentUpdated.
 */
public final class DeliveryDialog extends JDialog {

    /**
     * Receives the edited invoice on OK and may be replaced later through setListener. It must be
     * non-null whenever OK is pressed after an invoice was set, since save calls it directly.
     */
    private MessageListener listener;
    /**
     * At most one of these two fields is non-null, because each setter clears the other one. save
     * uses whichever is set to choose the invoice type it hands back.
     */
    private SaleInvoice saleInvoice;
    private PurchaseInvoice purchaseInvoice;
    private final JLabel ledgerLabel = new JLabel();
    private final JTextField addressField = new JTextField(25);
    private final JTextField regionField = new JTextField(15);
    private final JTextField suburbField = new JTextField(15);
    private final JTextField postcodeField = new JTextField(8);
    private final JTextField contactField = new JTextField(20);
    private final JTextField phoneField = new JTextField(15);
    private final JTextField freightField = new JTextField(10);
    private final JTextField insuranceField = new JTextField(10);

    public DeliveryDialog(MessageListener listener) {
        super(ClientDataCache.getInstance().getFrame(), "Delivery Details", true);
        this.listener = listener;
        // Eight rows of two columns hold exactly the eight label/field pairs added below, in the
        // order they are added.
        JPanel form = new JPanel(new GridLayout(8, 2, 6, 6));
        form.add(new JLabel("Address"));
        form.add(addressField);
        form.add(new JLabel("Region"));
        form.add(regionField);
        form.add(new JLabel("Suburb"));
        form.add(suburbField);
        form.add(new JLabel("Postcode"));
        form.add(postcodeField);
        form.add(new JLabel("Contact Name"));
        form.add(contactField);
        form.add(new JLabel("Phone"));
        form.add(phoneField);
        form.add(new JLabel("Freight"));
        form.add(freightField);
        form.add(new JLabel("Insurance"));
        form.add(insuranceField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> save());
        // Cancel hides the dialog without calling the listener. The dialog is not disposed, so the
        // fields keep their text until the next setter call overwrites them.
        cancel.addActionListener(e -> setVisible(false));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(ledgerLabel, BorderLayout.NORTH);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public final void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public final void setSaleInvoice(SaleInvoice invoice) {
        this.saleInvoice = invoice;
        this.purchaseInvoice = null;
        // The invoice's delivery must be non-null, since showDelivery calls its getters at once.
        showDelivery(invoice.getDelivery());
    }

    public final void setPurchaseInvoice(PurchaseInvoice invoice) {
        this.purchaseInvoice = invoice;
        this.saleInvoice = null;
        showDelivery(invoice.getDelivery());
    }

    public final void setLedgerName(String ledgerName) {
        // A null name blanks the heading; any other name, such as "Cash", is shown as "Ledger :
        // Cash".
        ledgerLabel.setText(ledgerName == null ? "" : "Ledger : " + ledgerName);
    }

    private void showDelivery(Delivery delivery) {
        addressField.setText(delivery.getAddress());
        regionField.setText(delivery.getRegion());
        suburbField.setText(delivery.getSuburb());
        postcodeField.setText(delivery.getPostcode());
        contactField.setText(delivery.getContactName());
        phoneField.setText(delivery.getPhone());
        freightField.setText(text(delivery.getFreight()));
        insuranceField.setText(text(delivery.getInsurance()));
    }

    private static String text(BigDecimal value) {
        // toPlainString avoids exponent notation, so a value of 1E+3 shows as "1000"; null shows
        // an empty field.
        return value == null ? "" : value.toPlainString();
    }

    private Delivery entered() {
        Delivery delivery = new Delivery();
        // Each text field is trimmed before it is stored. Freight and insurance instead pass their
        // raw text to ValueFormatter.parseDecimal.
        delivery.setAddress(addressField.getText().trim());
        delivery.setRegion(regionField.getText().trim());
        delivery.setSuburb(suburbField.getText().trim());
        delivery.setPostcode(postcodeField.getText().trim());
        delivery.setContactName(contactField.getText().trim());
        delivery.setPhone(phoneField.getText().trim());
        delivery.setFreight(ValueFormatter.parseDecimal(freightField.getText()));
        delivery.setInsurance(ValueFormatter.parseDecimal(insuranceField.getText()));
        return delivery;
    }

    private void save() {
        if (saleInvoice != null) {
            // The listener gets a new invoice that holds only the entered delivery, not the
            // invoice that was passed in. Sale is checked first, although the setters never leave
            // both fields set.
            SaleInvoice result = new SaleInvoice();
            result.setDelivery(entered());
            listener.onDocumentUpdated(result);
        } else if (purchaseInvoice != null) {
            PurchaseInvoice result = new PurchaseInvoice();
            result.setDelivery(entered());
            listener.onDocumentUpdated(result);
        }
        // The dialog hides in every case, including when no invoice was set and nothing was sent.
        setVisible(false);
    }
}
