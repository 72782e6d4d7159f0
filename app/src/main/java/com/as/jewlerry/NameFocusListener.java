package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Gaining focus calls nameFieldFocusGained on the panel with the event. Losing focus runs
 * nothing.
 */
final class NameFocusListener extends FocusAdapter {

    private WholesaleFormPanel dialog;

    NameFocusListener(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }


    @Override
    public final void focusGained(FocusEvent fe) {
        dialog.nameFieldFocusGained(fe);
    }

    /**
     * Nothing to do here
     * @param fe
     */
    @Override
    public final void focusLost(FocusEvent fe) {
    }
}
