/*
 * Runs the same submit as each panel's Submit button. The purchase panel and the return slip panel
 * are called through their submit handlers, and the sales panel through its static submit method.
 * Each constructor sets one panel field.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+S: submits the order or slip as its Submit button does.
 */
final class SubmitKeyAction implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;
    private ReturnSlipPanel returnPanel;

    SubmitKeyAction(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    SubmitKeyAction(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    SubmitKeyAction(ReturnSlipPanel panel) {
        this.returnPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Panels are tried in the order purchase, sales, return. Only the field set by the
        // constructor is non-null, so at most one submit runs per key press.
        if (purchasePanel != null) {
            purchasePanel.submitButtonActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.submitAction(salesPanel, e);
        } else if (returnPanel != null) {
            returnPanel.submitButtonActionPerformed(e);
        }
    }
}
