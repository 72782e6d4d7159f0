package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Agent chosen: passed to the party selection handler, which acts only on its own field.
 */
final class AgentSelectionListener implements ActionListener {

    private PurchaseOrderPanel purchasePanel;
    private SalesOrderPanel salesPanel;

    AgentSelectionListener(PurchaseOrderPanel panel) {
        this.purchasePanel = panel;
    }

    AgentSelectionListener(SalesOrderPanel panel) {
        this.salesPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (purchasePanel != null) {
            purchasePanel.supplierSelectorActionPerformed(e);
        } else if (salesPanel != null) {
            SalesOrderPanel.customerSelected(salesPanel, e);
        }
    }
}
