/*
 * Routes a style choice on an order to whichever order panel built the listener. Only one panel
 * field is set per instance.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Style chosen on the order.
 */
final class StyleSelectionListener implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    StyleSelectionListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    StyleSelectionListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The purchase panel gets an instance call, and the sales panel a static method that takes
        // the panel. With neither set, nothing happens.
        if (purchasePanel != null) {
            purchasePanel.styleSelectorActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.styleSelected(salesPanel, e);
        }
    }
}
