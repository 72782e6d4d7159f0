package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Item type chosen. Passes the event on to the sale entry panel's handler.
 */
final class ExciseListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    ExciseListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.typeChangedActionPerformed(panel, event);
    }
}
