package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remember check box. Passes the event on to the sale entry panel's handler.
 */
final class RememberCheckListener implements ActionListener {

    private final SalesEntryPanel panel;

    RememberCheckListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.keepDataActionPerformed(panel, event);
    }
}
