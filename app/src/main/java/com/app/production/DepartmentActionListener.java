/*
 * Passes each department action, with the panel given at construction, straight to the static
 * IssueSlipPanel handler; nothing is filtered or changed here.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.departmentActionPerformed. */
final class DepartmentActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    DepartmentActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.departmentActionPerformed(panel, event);
    }
}
