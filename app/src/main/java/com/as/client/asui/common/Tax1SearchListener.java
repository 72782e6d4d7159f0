package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * First tax chosen. Passes the event on to the sale entry panel's handler.
 */
final class Tax1SearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    Tax1SearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.amountFieldActionPerformed(panel, event);
    }
}
