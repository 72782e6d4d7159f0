/*
 * Forwards each action event, unchanged, to the handleAction method of the CompanyDetailsDialog
 * passed to the constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event on to HostFrame.handleAction.
 */
final class FjActionListener implements ActionListener {
    /**
     * Set once by the constructor, so every event goes to that same dialog.
     */
    private CompanyDetailsDialog owner;

    FjActionListener(CompanyDetailsDialog frame) {
        this.owner = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.handleAction(event);
    }


}
