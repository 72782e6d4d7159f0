/*
 * One focus listener serves both order forms, and each constructor fills just one panel field.
 * Focus gained and focus lost on the delivery days field go to the matching purchase handlers, or
 * to the static SalesOrderPanel methods, which take the panel as an argument.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Delivery days field of the order.
 */
final class DeliveryDaysFocusListener extends FocusAdapter {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    DeliveryDaysFocusListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    DeliveryDaysFocusListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Both focus methods test the purchase panel first. Only one field is ever set, so a
        // listener built with a null panel drops both events.
        if (purchasePanel != null) {
            purchasePanel.deliveryDaysFieldFocusGained(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.deliveryDaysFocusGained(salesPanel, e);
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (purchasePanel != null) {
            purchasePanel.deliveryDaysFieldFocusLost(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.deliveryDaysFocusLost(salesPanel, e);
        }
    }
}
