package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Delivery address field of the sales order gaining focus.
 */
final class DeliveryAddressFocusListener extends FocusAdapter {

    private SalesOrderPanel panel;

    DeliveryAddressFocusListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        SalesOrderPanel.deliveryAddressFocusGained(panel, e);
    }
}
