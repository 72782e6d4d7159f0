package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class ChallanOrderNoFocusListener implements FocusListener {
    private final ChallanEntryPanel owner;

    ChallanOrderNoFocusListener(ChallanEntryPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ChallanEntryPanel.orderNoFocusGained(this.owner, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
