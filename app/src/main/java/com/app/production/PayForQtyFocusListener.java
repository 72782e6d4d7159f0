/*
 * Focus gain and focus loss are forwarded separately to two static IssueSlipPanel handlers. Each
 * is called with the stored panel and the event as received, so both halves of a focus change
 * reach the panel.
 */
package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the field's focus events to IssueSlipPanel (payForQtyFocusLost). */
final class PayForQtyFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    PayForQtyFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        IssueSlipPanel.payForQtyFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        IssueSlipPanel.payForQtyFocusLost(panel, event);
    }
}
