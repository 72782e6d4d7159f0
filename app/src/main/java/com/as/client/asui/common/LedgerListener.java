package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Party ledger chosen. Passes the event on to the sale entry panel's handler.
 */
final class LedgerListener implements ActionListener {

    private final SalesEntryPanel2 panel;

    LedgerListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel2.accountFieldActionPerformed(panel, event);
    }
}
