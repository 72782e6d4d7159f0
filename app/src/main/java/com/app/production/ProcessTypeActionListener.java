/*
 * Forwards each action event to a static IssueSlipPanel handler. The handler receives the
 * constructor's panel as its first argument because it is static.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.processTypeActionPerformed. */
final class ProcessTypeActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    ProcessTypeActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.processTypeActionPerformed(panel, event);
    }
}
