/*
 * Forwards focus gain and focus loss of the attached field to two matching static IssueSlipPanel
 * handlers. Each gets the panel kept from the constructor plus the event as received.
 */
package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the field's focus events to IssueSlipPanel (printRatePercentFocusLost). */
final class PrintRatePercentFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    PrintRatePercentFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        IssueSlipPanel.printRatePercentFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        IssueSlipPanel.printRatePercentFocusLost(panel, event);
    }
}
