/*
 * Relays every action event unchanged, with the panel reference captured at construction, to the
 * static image button handler of IssueSlipPanel.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the action to IssueSlipPanel.imageButtonActionPerformed. */
final class ImageButtonActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    ImageButtonActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        IssueSlipPanel.imageButtonActionPerformed(panel, event);
    }
}
