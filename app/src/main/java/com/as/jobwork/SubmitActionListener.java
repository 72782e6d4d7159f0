/*
 * Sends the purchase order's Submit button action to the panel's submit handler, so the submit
 * logic stays in one place in the panel.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button of the purchase order.
 */
final class SubmitActionListener implements ActionListener {

    private PurchaseOrderPanel panel;

    SubmitActionListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.submitButtonActionPerformed(e);
    }
}
