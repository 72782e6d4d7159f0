/*
 * Relays every action event it receives to the static ChallanIssuePanel.handleAction, passing
 * along the panel it was constructed with.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {
    private ChallanIssuePanel owner;

    ActionForwarder(ChallanIssuePanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent se) {
        ChallanIssuePanel.handleAction(owner, se);
    }
}
