package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check Order check box. Passes the event on to the sale entry panel's handler.
 */
final class CheckOrderCheckListener implements ActionListener {

    private final SalesEntryPanel panel;

    CheckOrderCheckListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.activeCheckActionPerformed(panel, event);
    }
}
