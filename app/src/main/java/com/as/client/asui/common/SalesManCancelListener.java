/*
 * Routes each Swing action event, unchanged, to the cancel handler of the settings dialog given
 * when the listener was made.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of SalesManCancelListener to SalesManSettingsDialog.cancelButtonActionPerformed.
 */
final class SalesManCancelListener implements ActionListener {

    /**
     * Set once in the constructor, so every event reaches this same dialog.
     */
    private final SalesManSettingsDialog owner;

    SalesManCancelListener(SalesManSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.cancelButtonActionPerformed(event);
    }
}
