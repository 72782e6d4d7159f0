/*
 * Passes each action event unchanged to the dashboard window's newOrderCheckBoxActionPerformed;
 * the listener keeps nothing but the window it was built with.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of NewOrderCheckListener to DashBoardWindowTopComponent.newOrderCheckBoxActionPerformed.
 */
final class NewOrderCheckListener implements ActionListener {

    private final DashBoardWindowTopComponent owner;

    NewOrderCheckListener(DashBoardWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.newOrderCheckBoxActionPerformed(event);
    }
}
