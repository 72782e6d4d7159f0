/*
 * Forwards each action event to a static IssueSlipPanel handler. The panel captured by the
 * constructor travels as the first argument because the handler is static.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.jobWorkerActionPerformed. */
final class JobWorkerActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    JobWorkerActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.jobWorkerActionPerformed(panel, event);
    }
}
