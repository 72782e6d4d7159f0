package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selection listener of CardSettlementDialog's account field: the dialog has no handler for it,
 * the account is read when an entry is added or the receipts are submitted.
 */
final class AccountListener implements ActionListener {

    private final CardSettlementDialog dialog;

    AccountListener(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
