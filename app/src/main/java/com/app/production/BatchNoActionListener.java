/*
 * Passes each action event unchanged, together with the panel fixed at construction, to the static
 * batch number handler; the class holds no other state.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.batchNoActionPerformed. */
final class BatchNoActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    BatchNoActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.batchNoActionPerformed(panel, event);
    }
}
