/*
 * Calls the static SalesOrderPanel.customerSelected with the held panel and the event.
 * AgentSelectionListener makes the same call for sales orders.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Customer chosen on the sales order.
 */
final class CustomerSelectionListener implements ActionListener {

    private SalesOrderPanel panel;

    CustomerSelectionListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SalesOrderPanel.customerSelected(panel, e);
    }
}
