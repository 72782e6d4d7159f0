package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFactory's settingsPanel slot once the window is disposed, so the next request builds a new
 * one.
 */
final class SettingsPanelListener extends WindowAdapter {
    private DialogFactory owner;

    SettingsPanelListener(DialogFactory factory) {
        this.owner = factory;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        this.owner.settingsPanel = null;
    }
}
