package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the gross weight text when the field gains focus.
 */
final class GrossWeightFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    GrossWeightFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.grossWeightFieldFocusGained(e);
    }
}
