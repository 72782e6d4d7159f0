/*
 * Routes a button click to one of two sale entry panels' static handlers, and the constructor used
 * decides which panel that is.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Last Invoice button. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class LastInvoiceButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    LastInvoiceButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    LastInvoiceButtonListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Only one panel field is set, so the SalesEntryPanel2 case is checked first and the other
        // handler takes the event otherwise.
        if (panel2 != null) {
            SalesEntryPanel2.lastInvoiceActionPerformed(panel2, event);
            return;
        }
        SalesEntryPanel.lastInvoiceActionPerformed(panel, event);
    }
}
