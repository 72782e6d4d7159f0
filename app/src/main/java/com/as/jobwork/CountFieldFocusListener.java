package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the count text when the field gains focus.
 */
final class CountFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    CountFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.countFieldFocusGained(e);
    }
}
