/*
 * Sends the Ctrl+P binding to the same handler as the Print button, so the key and the button
 * behave the same.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+P: prints the order.
 */
final class PrintKeyAction implements ActionListener {

    private PurchaseOrderPanel panel;

    PrintKeyAction(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.printButtonActionPerformed(e);
    }
}
