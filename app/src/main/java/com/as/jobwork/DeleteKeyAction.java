/*
 * One class serves both order forms, and each constructor fills just one panel field. Purchase
 * orders go to deleteButtonActionPerformed; sales orders go to the static
 * SalesOrderPanel.deleteAction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+Y: deletes the selected line.
 */
final class DeleteKeyAction implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    DeleteKeyAction(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    DeleteKeyAction(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The purchase panel is checked first. A listener built with a null panel has both fields
        // null and ignores the event.
        if (purchasePanel != null) {
            purchasePanel.deleteButtonActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.deleteAction(salesPanel, e);
        }
    }
}
