package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Batch chosen. Passes the event on to the sale entry panel's handler.
 */
final class BatchSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    BatchSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.batchActionPerformed(panel, event);
    }
}
