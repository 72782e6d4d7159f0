package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Item type chosen. Passes the event on to the sale entry panel's handler.
 */
final class TypeSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    TypeSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.typeActionPerformed(panel, event);
    }
}
