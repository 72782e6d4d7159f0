/*
 * Serves both order forms: the constructor used sets one panel field and leaves the other null,
 * and each action goes to that panel's item handler.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Item chosen on the order.
 */
final class ItemSelectionListener implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    ItemSelectionListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    ItemSelectionListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The purchase panel is checked first; if the constructor was given null, neither branch
        // runs and the action is ignored.
        if (purchasePanel != null) {
            purchasePanel.itemSelectorActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.itemSelected(salesPanel, e);
        }
    }
}
