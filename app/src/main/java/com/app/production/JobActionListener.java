/*
 * Each action event goes unchanged to a static IssueSlipPanel handler, with the panel given to the
 * constructor as the handler's first argument.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.jobActionPerformed. */
final class JobActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    JobActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.jobActionPerformed(panel, event);
    }
}
