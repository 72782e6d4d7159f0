package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Contact person chosen in SalesEntryPanel2. Passes the event on to the panel's handler.
 */
final class ContactPersonListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    ContactPersonListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.contactFieldActionPerformed(panel, event);
    }
}
