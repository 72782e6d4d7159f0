/*
 * Forwards focus events on an order's rate field to the order panel that built the listener. Each
 * constructor fills only one panel field, so at most one branch ever runs.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Rate field of the order.
 */
final class RateFocusListener extends FocusAdapter {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    RateFocusListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    RateFocusListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // The purchase panel is tried first with an instance call, and the sales panel through a
        // static method given the panel. With neither set, the event is dropped.
        if (purchasePanel != null) {
            purchasePanel.rateFieldFocusGained(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.rateFocusGained(salesPanel, e);
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (purchasePanel != null) {
            purchasePanel.rateFieldFocusLost(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.rateFocusLost(salesPanel, e);
        }
    }
}
