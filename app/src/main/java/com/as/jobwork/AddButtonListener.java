/*
 * Calls the static SalesOrderPanel.addAction with the panel given at construction and the event,
 * so the panel is passed explicitly rather than used as the receiver.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button of the sales order.
 */
final class AddButtonListener implements ActionListener {

    private SalesOrderPanel panel;

    AddButtonListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SalesOrderPanel.addAction(panel, e);
    }
}
