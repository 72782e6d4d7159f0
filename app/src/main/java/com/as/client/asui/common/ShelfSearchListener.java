package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shelf chosen. Passes the event on to the sale entry panel's handler.
 */
final class ShelfSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    ShelfSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.shelfActionPerformed(panel, event);
    }
}
