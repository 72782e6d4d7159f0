package com.as.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Keeps its form reference, but its focus handlers do nothing (the form has no handler for them).
 */
final class NarrationFocusListener implements FocusListener {
    private final PaymentPanel owner;

    NarrationFocusListener(PaymentPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
