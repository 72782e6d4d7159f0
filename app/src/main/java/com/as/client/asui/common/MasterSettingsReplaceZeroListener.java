package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of a MasterSettingsPanel2 option: the panel has no handler for it, the option is
 * read when the settings are saved.
 */
final class MasterSettingsReplaceZeroListener implements ActionListener {

    private final MasterSettingsPanel2 panel;

    MasterSettingsReplaceZeroListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
