package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * First tax chosen. Passes the event on to the sale entry panel's handler.
 */
final class Tax1ComboListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    Tax1ComboListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.taxComboActionPerformed(panel, event);
    }
}
