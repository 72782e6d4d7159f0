package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class CurrentBalanceFocusListener implements FocusListener {
    private final ReceiptVoucherPanel owner;

    CurrentBalanceFocusListener(ReceiptVoucherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ReceiptVoucherPanel.currentBalanceFocusGained(this.owner, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        ReceiptVoucherPanel.currentBalanceFocusLost(this.owner, event);
    }
}
