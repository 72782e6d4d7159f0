package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Contact person check box. Passes the event on to the sale entry panel's handler.
 */
final class ContactCheckListener implements ActionListener {

    private final SalesEntryPanel panel;

    ContactCheckListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.contactCheckActionPerformed(panel, event);
    }
}
