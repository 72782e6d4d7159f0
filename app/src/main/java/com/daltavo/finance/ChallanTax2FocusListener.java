package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class ChallanTax2FocusListener implements FocusListener {
    private final ChallanEntryPanel owner;

    ChallanTax2FocusListener(ChallanEntryPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ChallanEntryPanel.tax2FocusGained(this.owner, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        ChallanEntryPanel.tax2FocusLost(this.owner, event);
    }
}
