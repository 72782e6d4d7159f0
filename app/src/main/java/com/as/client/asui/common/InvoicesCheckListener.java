/*
 * Forwards every action event it receives, unchanged, to invoicesCheckBoxActionPerformed on the
 * DashBoardWindowTopComponent given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of InvoicesCheckListener to DashBoardWindowTopComponent.invoicesCheckBoxActionPerformed.
 */
final class InvoicesCheckListener implements ActionListener {

    private final DashBoardWindowTopComponent owner;

    InvoicesCheckListener(DashBoardWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The owner's method alone decides what the event changes; this class keeps no state
        // beyond the owner reference.
        owner.invoicesCheckBoxActionPerformed(event);
    }
}
