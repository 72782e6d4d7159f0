package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class ChallanPcsFocusListener implements FocusListener {
    private final ChallanEntryPanel owner;

    ChallanPcsFocusListener(ChallanEntryPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
    }

    @Override
    public final void focusLost(FocusEvent event) {
        ChallanEntryPanel.pcsFocusLost(this.owner, event);
    }
}
