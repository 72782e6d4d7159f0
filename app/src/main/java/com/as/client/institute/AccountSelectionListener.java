package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Cash/bank account of the charges report dialog chosen: lists its cheque books. */
final class AccountSelectionListener implements ActionListener {

    private final ChargesDialog owner;

    AccountSelectionListener(ChargesDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.cmbCashBankActionPerformed(e);
    }
}
