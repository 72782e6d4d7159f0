package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Invoice type chosen. Passes the event on to the sale entry panel's handler.
 */
final class InvoiceTypeSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    InvoiceTypeSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.invoiceTypeActionPerformed(panel, event);
    }
}
