package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class ChequeNoFocusListener implements FocusListener {
    private final ReceiptVoucherPanel owner;

    ChequeNoFocusListener(ReceiptVoucherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ReceiptVoucherPanel.chequeNoFocusGained(this.owner, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        ReceiptVoucherPanel.chequeNoFocusLost(this.owner, event);
    }
}
