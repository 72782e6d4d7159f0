/*
 * Shows a modal form for saving a sale invoice as a quote, built once and reused. load must be
 * called before the dialog is shown, because save and cancel act on the invoice and panel it
 * stores. Save trims the remarks into the invoice, marks it with status Q, sends it through the
 * app context and hides the form. Cancel hands the save actions back to the panel and hides the
 * form.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.common.messages.SaleInvoice;

/** The quote to be saved: its order number and lines; Save sends it as a quote (status Q). */
public final class QuoteDialog extends JDialog {

    private final AppContext appContext;
    private SaleInvoice invoice;
    private InvoicePanel panel;
    private final JLabel orderLabel = new JLabel();
    private final JLabel linesLabel = new JLabel();
    private final JTextField remarksField = new JTextField(25);

    public QuoteDialog(AppContext appContext) {
        // Modal, so setVisible(true) blocks the caller until Save or Cancel hides the dialog.
        super(ClientDataCache.getInstance().getFrame(), "Save Quote", true);
        this.appContext = appContext;
        JPanel form = new JPanel(new GridLayout(3, 2, 6, 6));
        form.add(new JLabel("Order No"));
        form.add(orderLabel);
        form.add(new JLabel("Lines"));
        form.add(linesLabel);
        form.add(new JLabel("Remarks"));
        form.add(remarksField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton save = new JButton("Save");
        JButton cancel = new JButton("Cancel");
        save.addActionListener(e -> save());
        cancel.addActionListener(e -> cancel());
        buttons.add(save);
        buttons.add(cancel);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public final void load(SaleInvoice invoice, InvoicePanel panel) {
        this.invoice = invoice;
        this.panel = panel;
        orderLabel.setText(invoice.getOrderNo());
        // An invoice with no lines list shows 0 rather than failing.
        linesLabel.setText(String.valueOf(invoice.getLines() == null ? 0 : invoice.getLines().size()));
        remarksField.setText(invoice.getRemarks());
    }

    private void save() {
        invoice.setRemarks(remarksField.getText().trim());
        invoice.setDocumentStatus("Q");
        appContext.send(invoice);
        // Hidden, not disposed, so the same dialog can be loaded and shown again.
        setVisible(false);
    }

    /** Not saved: the panel's save buttons are enabled again. */
    private void cancel() {
        panel.setActionsEnabled(true);
        setVisible(false);
    }
}
