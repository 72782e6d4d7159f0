/*
 * Relays each action event, unchanged, to MasterSettingsPanel2's static
 * deletionPasswordActionPerformed with the panel given at construction; the listener keeps no
 * state beyond that one panel reference.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel2.deletionPasswordActionPerformed. */
final class MasterSettingsDeletionModeListener implements ActionListener {

    private final MasterSettingsPanel2 panel;

    MasterSettingsDeletionModeListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MasterSettingsPanel2.deletionPasswordActionPerformed(panel, event);
    }
}
