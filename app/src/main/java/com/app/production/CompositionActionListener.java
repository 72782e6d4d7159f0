/*
 * Hands every action, with the panel captured at construction, to the static composition handler,
 * which takes the panel explicitly because it is static.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.compositionActionPerformed. */
final class CompositionActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    CompositionActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.compositionActionPerformed(panel, event);
    }
}
