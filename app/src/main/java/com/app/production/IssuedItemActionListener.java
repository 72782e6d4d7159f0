/*
 * Passes each action event to a static IssueSlipPanel handler, with the panel stored at
 * construction as the first argument, because a static handler has no panel of its own.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.issuedItemActionPerformed. */
final class IssuedItemActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    IssuedItemActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.issuedItemActionPerformed(panel, event);
    }
}
