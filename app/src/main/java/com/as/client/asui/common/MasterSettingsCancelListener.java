/*
 * Relays each action event, unchanged, to MasterSettingsPanel2's static
 * cancelButtonActionPerformed together with the panel given at construction, so all the cancel
 * behaviour lives in that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel2.cancelButtonActionPerformed. */
final class MasterSettingsCancelListener implements ActionListener {

    private final MasterSettingsPanel2 panel;

    MasterSettingsCancelListener(MasterSettingsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MasterSettingsPanel2.cancelButtonActionPerformed(panel, event);
    }
}
