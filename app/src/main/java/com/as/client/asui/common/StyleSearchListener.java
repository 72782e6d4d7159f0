package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Item style chosen. Passes the event on to the sale entry panel's handler.
 */
final class StyleSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    StyleSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.styleActionPerformed(panel, event);
    }
}
