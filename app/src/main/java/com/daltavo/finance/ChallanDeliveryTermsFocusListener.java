package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class ChallanDeliveryTermsFocusListener implements FocusListener {
    private final ChallanEntryPanel owner;

    ChallanDeliveryTermsFocusListener(ChallanEntryPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        ChallanEntryPanel.deliveryTermsFocusGained(this.owner, event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
