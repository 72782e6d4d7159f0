package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the button press on to the panel that owns the button (MasterSettingsPanel.cancelPressed). */
final class CancelButtonListener implements ActionListener {

    private final MasterSettingsPanel panel;

    CancelButtonListener(MasterSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MasterSettingsPanel.cancelPressed(panel, event);
    }
}
