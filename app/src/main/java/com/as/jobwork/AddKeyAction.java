/*
 * One listener class serves both order forms, and each constructor fills just one of the two panel
 * fields. For purchase orders it calls addButtonActionPerformed; for sales orders it calls the
 * static SalesOrderPanel.addAction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+F1: adds the line being entered.
 */
final class AddKeyAction implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    AddKeyAction(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    AddKeyAction(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The purchase panel is checked first. A listener built with a null panel has both fields
        // null and does nothing.
        if (purchasePanel != null) {
            purchasePanel.addButtonActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.addAction(salesPanel, e);
        }
    }
}
