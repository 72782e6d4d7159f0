/*
 * Relays every focus-lost event to the BarcodeDialog given at construction by calling its
 * handleFocusLost, and does nothing else.
 */
package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Forwards focus loss to the owning dialog.
final class BarcodeFocusLostAdapter extends FocusAdapter {

    private BarcodeDialog dialog;

    BarcodeFocusLostAdapter(BarcodeDialog dial) {
        this.dialog = dial;
    }

    @Override
    public final void focusLost(FocusEvent focusevent) {
        dialog.handleFocusLost(focusevent);
    }
}
