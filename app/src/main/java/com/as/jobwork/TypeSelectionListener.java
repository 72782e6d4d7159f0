/*
 * Routes a type choice on an order to whichever order panel built the listener. Each constructor
 * sets only one of the two panel fields.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Type chosen on the order.
 */
final class TypeSelectionListener implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    TypeSelectionListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    TypeSelectionListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The purchase panel is checked first with an instance call, and the sales panel gets a
        // static method given the panel. With neither set, the choice is ignored.
        if (purchasePanel != null) {
            purchasePanel.typeSelectorActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.typeSelected(salesPanel, e);
        }
    }
}
