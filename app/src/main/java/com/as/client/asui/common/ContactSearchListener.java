package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Contact person chosen. Passes the event on to the sale entry panel's handler.
 */
final class ContactSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    ContactSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.contactActionPerformed(panel, event);
    }
}
