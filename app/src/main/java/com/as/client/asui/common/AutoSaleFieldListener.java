package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the auto sale field. Passes the event on to the sale entry panel's handler.
 */
final class AutoSaleFieldListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    AutoSaleFieldListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.autoSaleActionPerformed(panel, event);
    }
}
