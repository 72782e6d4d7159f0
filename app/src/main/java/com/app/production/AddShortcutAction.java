/*
 * Reaches the same static handler as AddItemActionListener with its captured panel, so this action
 * and that listener run one add-item path.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.addItemActionPerformed. */
final class AddShortcutAction implements ActionListener {

    private final IssueSlipPanel panel;

    AddShortcutAction(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.addItemActionPerformed(panel, event);
    }
}
