package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the destination text when the field gains focus.
 */
final class DestinationFocusListener extends FocusAdapter {

    private PurchaseOrderPanel panel;

    DestinationFocusListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.destinationFieldFocusGained(e);
    }
}
