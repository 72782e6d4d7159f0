/*
 * Relays focus-gained and focus-lost events to the static ChallanIssuePanel handlers, passing the
 * panel this object was constructed with.
 */
package com.as.jewlerry;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusForwarder extends FocusAdapter {
    private ChallanIssuePanel owner;

    FocusForwarder(ChallanIssuePanel owner) {
        super();
        this.owner = owner;
    }

    public final void focusGained(FocusEvent se) {
        ChallanIssuePanel.handleFocusGained(owner, se);
    }

    public final void focusLost(FocusEvent se) {
        ChallanIssuePanel.handleFocusLost(owner, se);
    }
}
