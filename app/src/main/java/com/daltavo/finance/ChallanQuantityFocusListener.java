package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class ChallanQuantityFocusListener implements FocusListener {
    private final ChallanEntryPanel owner;

    ChallanQuantityFocusListener(ChallanEntryPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ChallanEntryPanel.quantityFocusGained(this.owner, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        ChallanEntryPanel.quantityFocusLost(this.owner, event);
    }
}
