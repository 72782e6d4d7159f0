package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sale book chosen. Passes the event on to the sale entry panel's handler.
 */
final class SaleBookListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    SaleBookListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.bookFieldActionPerformed(panel, event);
    }
}
