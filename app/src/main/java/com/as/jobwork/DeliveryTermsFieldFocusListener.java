package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the delivery terms text when the field gains focus.
 */
final class DeliveryTermsFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    DeliveryTermsFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.deliveryTermsFieldFocusGained(e);
    }
}
