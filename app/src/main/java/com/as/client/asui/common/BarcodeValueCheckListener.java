package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Barcode value check box. Passes the event on to the sale entry panel's handler.
 */
final class BarcodeValueCheckListener implements ActionListener {

    private final SalesEntryPanel panel;

    BarcodeValueCheckListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.autoAdjustActionPerformed(panel, event);
    }
}
