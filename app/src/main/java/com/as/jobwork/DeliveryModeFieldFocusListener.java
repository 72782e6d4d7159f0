package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the delivery mode text when the field gains focus.
 */
final class DeliveryModeFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    DeliveryModeFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.deliveryModeFieldFocusGained(e);
    }
}
