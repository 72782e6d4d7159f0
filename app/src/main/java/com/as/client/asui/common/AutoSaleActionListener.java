package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the auto sale field. Passes the event on to the sale entry panel's handler.
 */
final class AutoSaleActionListener implements ActionListener {

    private final SalesEntryPanel panel;

    AutoSaleActionListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.autoSaleActionPerformed(panel, event);
    }
}
