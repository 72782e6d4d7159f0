package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Second tax chosen. Passes the event on to the sale entry panel's handler.
 */
final class Tax2ComboListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    Tax2ComboListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.taxSlabComboActionPerformed(panel, event);
    }
}
