/*
 * Passes each action event unchanged to the dashboard window's
 * orderExecutionCheckBoxActionPerformed; the listener holds only the window it was constructed
 * with and adds no handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of OrderExecutionCheckListener to DashBoardWindowTopComponent.orderExecutionCheckBoxActionPerformed.
 */
final class OrderExecutionCheckListener implements ActionListener {

    private final DashBoardWindowTopComponent owner;

    OrderExecutionCheckListener(DashBoardWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.orderExecutionCheckBoxActionPerformed(event);
    }
}
