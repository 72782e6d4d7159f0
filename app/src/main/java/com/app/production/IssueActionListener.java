/*
 * Forwards each action with its captured panel to the static issue handler. IssueShortcutAction
 * also calls that handler, so both use one issue path.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.issueActionPerformed. */
final class IssueActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    IssueActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.issueActionPerformed(panel, event);
    }
}
