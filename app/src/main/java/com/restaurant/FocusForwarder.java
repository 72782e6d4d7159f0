/*
 * Relays focus gained and focus lost events, unchanged, to the owning KOTPanel's focusGainedAction
 * and focusLostAction, adding no handling of its own.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes to the owning panel.
 */
final class FocusForwarder extends FocusAdapter {

    private  KOTPanel kOTPanel;

    FocusForwarder(KOTPanel owner) {
        this.kOTPanel = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        kOTPanel.focusGainedAction(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
        kOTPanel.focusLostAction(event);
    }
}
