package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sale book chosen. Passes the event on to the sale entry panel's handler.
 */
final class SaleBookSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    SaleBookSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.bookCodeActionPerformed(panel, event);
    }
}
