/*
 * Calls the static SalesOrderPanel.cancelAction with the panel given at construction and the
 * event, the same call CancelKeyAction makes for sales orders.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of the sales order.
 */
final class CancelButtonListener implements ActionListener {

    private SalesOrderPanel panel;

    CancelButtonListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SalesOrderPanel.cancelAction(panel, e);
    }
}
