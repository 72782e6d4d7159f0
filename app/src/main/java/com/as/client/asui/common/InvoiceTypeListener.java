package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Invoice type chosen. Passes the event on to the sale entry panel's handler.
 */
final class InvoiceTypeListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    InvoiceTypeListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.invoiceTypeFieldActionPerformed(panel, event);
    }
}
