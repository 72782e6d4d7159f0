/*
 * Sends a click on the purchase order's Print button to the panel's print handler, which prints
 * any loaded order and then disables Print.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Print button of the purchase order.
 */
final class PrintActionListener implements ActionListener {

    private PurchaseOrderPanel panel;

    PrintActionListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.printButtonActionPerformed(e);
    }
}
