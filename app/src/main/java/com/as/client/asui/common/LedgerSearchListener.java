package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Party ledger chosen. Passes the event on to the sale entry panel's handler.
 */
final class LedgerSearchListener implements ActionListener {

    private final SalesEntryPanel panel;

    LedgerSearchListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        SalesEntryPanel.ledgerActionPerformed(panel, event);
    }
}
