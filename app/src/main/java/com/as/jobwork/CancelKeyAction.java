/*
 * One class serves three forms: purchase orders, sales orders and return slips. Each constructor
 * fills just one panel field. The event goes to that panel's cancel handler; for a sales order
 * this is the static SalesOrderPanel.cancelAction, given the panel as its argument.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+W: asks to close the form as its Cancel button does.
 */
final class CancelKeyAction implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;
    private ReturnSlipPanel returnPanel;

    CancelKeyAction(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    CancelKeyAction(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    CancelKeyAction(ReturnSlipPanel panel) {
        this.returnPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The fields are tested in the order purchase, sales, return. Since only one is ever set,
        // the order matters only if a null panel was passed, and in that case nothing happens.
        if (purchasePanel != null) {
            purchasePanel.cancelButtonActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.cancelAction(salesPanel, e);
        } else if (returnPanel != null) {
            returnPanel.cancelButtonActionPerformed(e);
        }
    }
}
