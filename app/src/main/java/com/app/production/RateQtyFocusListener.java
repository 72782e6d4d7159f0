/*
 * Only focus loss is forwarded to the static IssueSlipPanel handler, with the stored panel. Focus
 * gain keeps FocusAdapter's empty default.
 */
package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the field's focus events to IssueSlipPanel (rateQtyFocusLost). */
final class RateQtyFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    RateQtyFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent event) {
        IssueSlipPanel.rateQtyFocusLost(panel, event);
    }
}
