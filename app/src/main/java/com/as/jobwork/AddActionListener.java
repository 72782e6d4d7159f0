/*
 * Passes each action event unchanged to the purchase order panel's addButtonActionPerformed. The
 * only state held is the panel given at construction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button of the purchase order.
 */
final class AddActionListener implements ActionListener {

    private PurchaseOrderPanel panel;

    AddActionListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.addButtonActionPerformed(e);
    }
}
