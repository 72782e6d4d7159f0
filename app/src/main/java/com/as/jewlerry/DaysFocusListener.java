package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener for a WholesaleFormPanel field. Both focus gained and focus lost run nothing.
 */
final class DaysFocusListener extends FocusAdapter {

    private WholesaleFormPanel dialog;

    DaysFocusListener(WholesaleFormPanel dialog) {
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
