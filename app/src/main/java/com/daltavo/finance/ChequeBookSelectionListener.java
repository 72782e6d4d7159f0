package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the form's static handler, passing the form this listener was built for.
 */
final class ChequeBookSelectionListener implements ActionListener {
    private final ReceiptVoucherPanel owner;

    ChequeBookSelectionListener(ReceiptVoucherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ReceiptVoucherPanel.chequeBookSelected(this.owner, event);
    }
}
