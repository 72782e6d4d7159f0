/*
 * Passes each action event unchanged to the purchase order panel's cancelButtonActionPerformed.
 * The only state held is the panel given at construction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of the purchase order.
 */
final class CancelActionListener implements ActionListener {

    private PurchaseOrderPanel panel;

    CancelActionListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.cancelButtonActionPerformed(e);
    }
}
