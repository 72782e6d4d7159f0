package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the vehicle number text when the field gains focus.
 */
final class VehicleNoFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    VehicleNoFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.vehicleNoFieldFocusGained(e);
    }
}
