package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check Order check box. Passes the event on to the sale entry panel's handler.
 */
final class CheckOrderListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    CheckOrderListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.manualOrderBoxActionPerformed(panel, event);
    }
}
