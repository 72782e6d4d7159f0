package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Order chosen. Passes the event on to the sale entry panel's handler.
 */
final class OrderSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    OrderSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.billTableActionPerformed(panel, event);
    }
}
