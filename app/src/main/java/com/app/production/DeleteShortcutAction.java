/*
 * Calls the same static delete handler as DeleteItemActionListener, passing the panel fixed at
 * construction along with the unchanged event.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.deleteActionPerformed. */
final class DeleteShortcutAction implements ActionListener {

    private final IssueSlipPanel panel;

    DeleteShortcutAction(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.deleteActionPerformed(panel, event);
    }
}
