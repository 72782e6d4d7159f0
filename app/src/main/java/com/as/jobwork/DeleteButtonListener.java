/*
 * Calls the static SalesOrderPanel.deleteAction with the panel given at construction and the
 * event, the same call DeleteKeyAction makes for sales orders.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button of the sales order.
 */
final class DeleteButtonListener implements ActionListener {

    private SalesOrderPanel panel;

    DeleteButtonListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SalesOrderPanel.deleteAction(panel, e);
    }
}
