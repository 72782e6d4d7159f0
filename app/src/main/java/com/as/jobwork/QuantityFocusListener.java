/*
 * Forwards focus events on an order's quantity field to the order panel that built the listener.
 * Each constructor fills only one of the two panel fields, so each handler reaches at most one
 * panel.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Quantity field of the order.
 */
final class QuantityFocusListener extends FocusAdapter {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    QuantityFocusListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    QuantityFocusListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // The purchase panel is checked first and gets an instance call. The sales panel goes
        // through a static method that takes the panel. With no panel set, the event is ignored.
        if (purchasePanel != null) {
            purchasePanel.quantityFieldFocusGained(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.quantityFocusGained(salesPanel, e);
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (purchasePanel != null) {
            purchasePanel.quantityFieldFocusLost(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.quantityFocusLost(salesPanel, e);
        }
    }
}
