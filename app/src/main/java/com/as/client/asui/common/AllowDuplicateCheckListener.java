package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Allow Duplicate check box. Passes the event on to the sale entry panel's handler.
 */
final class AllowDuplicateCheckListener implements ActionListener {

    private final SalesEntryPanel panel;

    AllowDuplicateCheckListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.allowDuplicateActionPerformed(panel, event);
    }
}
