/*
 * Passes focus gained and focus lost on the amount field to the outward slip panel's
 * amountFieldFocusGained and amountFieldFocusLost. It adds no handling of its own.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Amount field: selects on focus, recomputes on leaving.
 */
final class AmountFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    AmountFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.amountFieldFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        panel.amountFieldFocusLost(e);
    }
}
