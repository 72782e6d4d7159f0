/*
 * Shares IssueSlipPanel.cancelActionPerformed with CancelActionListener, passing its captured
 * panel, so both entry points follow one cancel path.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.cancelActionPerformed. */
final class CancelShortcutAction implements ActionListener {

    private final IssueSlipPanel panel;

    CancelShortcutAction(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.cancelActionPerformed(panel, event);
    }
}
