/*
 * Forwards the purchase order's supplier selector action to the panel's supplier handler, which
 * does all the work.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Supplier chosen on the purchase order.
 */
final class SupplierSelectionListener implements ActionListener {

    private PurchaseOrderPanel panel;

    SupplierSelectionListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.supplierSelectorActionPerformed(e);
    }
}
