/*
 * Passes each action event unchanged to a static IssueSlipPanel handler, together with the panel
 * this listener was built for, and does nothing else.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.lotNoActionPerformed. */
final class LotNoActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    LotNoActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.lotNoActionPerformed(panel, event);
    }
}
