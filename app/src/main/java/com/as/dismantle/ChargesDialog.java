/*
 * A modal dialog that edits the other charges of the sale invoice held by a SaleController.
 * setEditMode fills the field from the invoice; OK writes the parsed field into the invoice's
 * charges, asks the controller to recalculate the totals and closes. Cancel closes without
 * touching the invoice.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.SaleInvoice;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** The other charges of the sale invoice (added to its total). */
public final class ChargesDialog extends JDialog {

    private final SaleController controller;
    private final JTextField chargesField = new JTextField(12);

    public ChargesDialog(SaleController controller) {
        // Modal (third argument true), so the caller's setVisible blocks until OK or Cancel
        // disposes the dialog.
        super(ClientDataCache.getInstance().getFrame(), "Charges", true);
        this.controller = controller;
        JPanel form = new JPanel(new GridLayout(1, 2, 6, 6));
        form.add(new JLabel("Total Charges"));
        form.add(chargesField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> save());
        cancel.addActionListener(e -> dispose());
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** Edit mode shows the charges already on the invoice; else the field starts empty. */
    public final void setEditMode(boolean editMode) {
        SaleInvoice invoice = controller.getHolder().getSaleInvoice();
        // toPlainString keeps a value such as 1.5E+3 out of exponent form, so it shows as 1500.
        chargesField.setText(editMode && invoice.getCharges() != null ? invoice.getCharges().toPlainString() : "");
    }

    private void save() {
        // The charges are written before recalculate so that the new totals include them.
        controller.getHolder().getSaleInvoice().setCharges(ValueFormatter.parseDecimal(chargesField.getText()));
        controller.recalculate();
        dispose();
    }
}
