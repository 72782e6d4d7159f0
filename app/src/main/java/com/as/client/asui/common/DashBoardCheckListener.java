/*
 * Relays clicks on the dashboard visibility check box to the owning window, which stores the
 * selection as the "visible" or "invisible" dashboard setting.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of DashBoardCheckListener to DashBoardWindowTopComponent.dashBoardCheckBoxActionPerformed.
 */
final class DashBoardCheckListener implements ActionListener {

    private final DashBoardWindowTopComponent owner;

    DashBoardCheckListener(DashBoardWindowTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler reads the check box state itself and does not use the event.
        owner.dashBoardCheckBoxActionPerformed(event);
    }
}
