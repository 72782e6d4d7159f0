/*
 * Only key releases are forwarded, with the stored panel as the first argument. Key presses and
 * typed keys keep KeyAdapter's empty defaults and do nothing.
 */
package com.app.production;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Hands the issued quantity's key releases to IssueSlipPanel.issuedQtyKeyReleased. */
final class IssuedQtyKeyListener extends KeyAdapter {

    private final IssueSlipPanel panel;

    IssuedQtyKeyListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyReleased(KeyEvent event) {
        IssueSlipPanel.issuedQtyKeyReleased(panel, event);
    }
}
