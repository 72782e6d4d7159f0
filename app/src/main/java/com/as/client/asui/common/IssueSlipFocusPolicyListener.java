/*
 * Forwards every action event it receives to MasterSettingsPanel's static
 * issueSlipFocusPolicyChanged, passing the panel given at construction together with the event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Passes the action on to MasterSettingsPanel.issueSlipFocusPolicyChanged. */
final class IssueSlipFocusPolicyListener implements ActionListener {

    private final MasterSettingsPanel panel;

    IssueSlipFocusPolicyListener(MasterSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The panel is passed explicitly because the target method is static.
        MasterSettingsPanel.issueSlipFocusPolicyChanged(panel, event);
    }
}
