package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Order chosen: its details are asked for. Passes the event on to the sale entry panel's handler.
 */
final class OrderNumberListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    OrderNumberListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.documentFieldActionPerformed(panel, event);
    }
}
