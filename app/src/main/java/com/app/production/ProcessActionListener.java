/*
 * Each action event is passed unchanged to a static IssueSlipPanel handler, with the panel stored
 * at construction as its first argument.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.processActionPerformed. */
final class ProcessActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    ProcessActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.processActionPerformed(panel, event);
    }
}
