/*
 * Forwards each action event to a static IssueSlipPanel handler and passes along the panel
 * captured by the constructor as its first argument.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.typeActionPerformed. */
final class TypeActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    TypeActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.typeActionPerformed(panel, event);
    }
}
