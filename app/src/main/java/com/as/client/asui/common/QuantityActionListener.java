package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the quantity field. Passes the event on to the sale entry panel's handler.
 */
final class QuantityActionListener implements ActionListener {

    private final SalesEntryPanel panel;

    QuantityActionListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.onQuantityAction(panel, event);
    }
}
