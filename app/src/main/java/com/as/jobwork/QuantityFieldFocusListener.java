package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Quantity field: selects on focus, rescales and recomputes the amount on leaving.
 */
final class QuantityFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    QuantityFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.quantityFieldFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        panel.quantityFieldFocusLost(e);
    }
}
