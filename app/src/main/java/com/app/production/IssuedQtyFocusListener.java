/*
 * Focus gain and focus loss on the field this listener is attached to go to two separate static
 * IssueSlipPanel handlers. Each handler receives the stored panel and the event as it arrived.
 */
package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the field's focus events to IssueSlipPanel (issuedQtyFocusLost). */
final class IssuedQtyFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    IssuedQtyFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        IssueSlipPanel.issuedQtyFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        IssueSlipPanel.issuedQtyFocusLost(panel, event);
    }
}
