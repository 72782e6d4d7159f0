package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the destination text when the field gains focus.
 */
final class DestinationFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    DestinationFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.destinationFieldFocusGained(e);
    }
}
