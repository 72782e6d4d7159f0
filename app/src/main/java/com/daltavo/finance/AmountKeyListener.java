package com.daltavo.finance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases to the form's static handler, passing the form this listener was built for.
 */
final class AmountKeyListener extends KeyAdapter {
    private final ReceiptVoucherPanel owner;

    AmountKeyListener(ReceiptVoucherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyReleased(KeyEvent event) {
        ReceiptVoucherPanel.amountKeyAction(this.owner, event);
    }
}
