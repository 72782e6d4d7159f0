package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Item chosen. Passes the event on to the sale entry panel's handler.
 */
final class ItemSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    ItemSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.itemActionPerformed(panel, event);
    }
}
