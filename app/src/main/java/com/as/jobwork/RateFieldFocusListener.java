/*
 * Passes focus gained and lost on the outward slip's rate field straight to the panel's two rate
 * handlers, so all of the field's behaviour lives in the panel.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Rate field: selects on focus, rescales on leaving.
 */
final class RateFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    RateFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.rateFieldFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        panel.rateFieldFocusLost(e);
    }
}
