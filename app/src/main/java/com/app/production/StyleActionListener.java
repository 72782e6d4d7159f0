/*
 * Each action event goes unchanged to a static IssueSlipPanel handler, with the panel stored at
 * construction as the handler's first argument.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.styleActionPerformed. */
final class StyleActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    StyleActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.styleActionPerformed(panel, event);
    }
}
