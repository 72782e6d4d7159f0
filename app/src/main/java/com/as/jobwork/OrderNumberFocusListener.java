/*
 * Passes focus events from an order number field to whichever panel created this listener. The
 * constructor used sets only one of the two panel fields. Focus gain reaches either a purchase or
 * a sales order panel. Focus loss reaches only a purchase order panel, and a sales panel gets
 * nothing on loss.
 */
package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Order number field.
 */
final class OrderNumberFocusListener extends FocusAdapter {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    OrderNumberFocusListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    OrderNumberFocusListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        if (purchasePanel != null) {
            purchasePanel.orderNumberFieldFocusGained(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.orderNumberFocusGained(salesPanel, e);
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (purchasePanel != null) {
            purchasePanel.orderNumberFieldFocusLost(e);
        }
    }
}
