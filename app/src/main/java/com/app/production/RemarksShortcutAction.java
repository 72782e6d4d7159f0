/*
 * Requests focus for the panel's remarks field within its window. requestFocusInWindow only asks,
 * so focus stays where it is if the request fails.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+R puts the cursor in the remarks. */
final class RemarksShortcutAction implements ActionListener {

    private final IssueSlipPanel panel;

    RemarksShortcutAction(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.txtRemarks.requestFocusInWindow();
    }
}
