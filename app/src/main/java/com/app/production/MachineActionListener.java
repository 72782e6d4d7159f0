/*
 * Each action event goes straight to a static IssueSlipPanel handler, with the constructor's panel
 * as the first argument. No other work is done here.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.machineActionPerformed. */
final class MachineActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    MachineActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.machineActionPerformed(panel, event);
    }
}
