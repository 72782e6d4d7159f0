package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remember remarks check box. Passes the event on to the sale entry panel's handler.
 */
final class RemCheckBoxListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    RemCheckBoxListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.rememberRemarksBoxActionPerformed(panel, event);
    }
}
