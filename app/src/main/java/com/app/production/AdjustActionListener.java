/*
 * Forwards each action event, with the panel captured at construction, to the static
 * IssueSlipPanel handler; nothing is checked or changed on the way.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.adjustActionPerformed. */
final class AdjustActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    AdjustActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.adjustActionPerformed(panel, event);
    }
}
