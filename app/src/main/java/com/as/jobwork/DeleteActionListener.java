/*
 * Passes each action event unchanged to the purchase order panel's deleteButtonActionPerformed.
 * The only state held is the panel given at construction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button of the purchase order.
 */
final class DeleteActionListener implements ActionListener {

    private PurchaseOrderPanel panel;

    DeleteActionListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.deleteButtonActionPerformed(e);
    }
}
