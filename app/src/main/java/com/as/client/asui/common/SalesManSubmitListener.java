/*
 * Routes each Swing action event, unchanged, to the submit handler of the settings dialog given
 * when the listener was made.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of SalesManSubmitListener to SalesManSettingsDialog.submitButtonActionPerformed.
 */
final class SalesManSubmitListener implements ActionListener {

    /**
     * Set once in the constructor, so every event reaches this same dialog.
     */
    private final SalesManSettingsDialog owner;

    SalesManSubmitListener(SalesManSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.submitButtonActionPerformed(event);
    }
}
