package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Delivery terms field focus. Passes the event on to the sale entry panel's handler.
 */
final class DeliveryTermsFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    DeliveryTermsFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.deliveryTermsFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.deliveryTermsFieldFocusLost(panel, event);
    }
}
