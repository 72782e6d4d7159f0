/*
 * Gives the settings dialog an action listener whose actionPerformed does nothing, so the event
 * has no effect.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of SalesManSettingsDialog; the event needs no handling.
 */
final class SalesManOrderRateListener implements ActionListener {

    /**
     * The dialog passed at construction; it cannot change afterwards.
     */
    private final SalesManSettingsDialog owner;

    SalesManOrderRateListener(SalesManSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
