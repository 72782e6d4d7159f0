/*
 * Sends the sales order's Submit button action to the static submit method, passing the panel that
 * built the listener.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button of the sales order.
 */
final class SubmitButtonListener implements ActionListener {

    private SalesOrderPanel panel;

    SubmitButtonListener(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SalesOrderPanel.submitAction(panel, e);
    }
}
