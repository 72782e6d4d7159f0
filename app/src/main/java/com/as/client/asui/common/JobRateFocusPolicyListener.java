/*
 * Relays each action event to the static MasterSettingsPanel.jobRateFocusPolicyChanged, together
 * with the panel it was built with, so all the handling happens there.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel.jobRateFocusPolicyChanged. */
final class JobRateFocusPolicyListener implements ActionListener {

    private final MasterSettingsPanel panel;

    JobRateFocusPolicyListener(MasterSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MasterSettingsPanel.jobRateFocusPolicyChanged(panel, event);
    }
}
