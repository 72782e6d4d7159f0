package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Delivery station field of the sales order gaining focus.
 */
final class DeliveryStationFocusListener extends FocusAdapter {

    private SalesOrderPanel panel;

    DeliveryStationFocusListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        SalesOrderPanel.deliveryStationFocusGained(panel, e);
    }
}
