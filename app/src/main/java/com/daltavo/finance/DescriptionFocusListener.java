package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Keeps its form reference, but its focus handlers do nothing (the form has no handler for them).
 */
final class DescriptionFocusListener implements FocusListener {
    private final ReceiptVoucherPanel owner;

    DescriptionFocusListener(ReceiptVoucherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
