package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener for a WholesaleFormPanel field. Gaining or losing focus runs nothing.
 */
final class RemarksFocusListener extends FocusAdapter {

    private WholesaleFormPanel dialog;

    RemarksFocusListener(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }

    /**
     * Nothing to do here
     * @param fe
     */
    @Override
    public final void focusGained(final FocusEvent fe) {
    }

    /**
     * Nothing to do here
     * @param fe
     */
    @Override
    public final void focusLost(final FocusEvent fe) {
    }
}
