package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Second tax chosen. Passes the event on to the sale entry panel's handler.
 */
final class Tax2SearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    Tax2SearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.locationActionPerformed(panel, event);
    }
}
