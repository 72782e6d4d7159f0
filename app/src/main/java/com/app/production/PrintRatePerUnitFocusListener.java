/*
 * Focus gain and focus loss of the attached field go to their own static IssueSlipPanel handlers.
 * Each receives the panel stored at construction and the event unchanged.
 */
package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Hands the field's focus events to IssueSlipPanel (printRatePerUnitFocusLost). */
final class PrintRatePerUnitFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    PrintRatePerUnitFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        IssueSlipPanel.printRatePerUnitFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        IssueSlipPanel.printRatePerUnitFocusLost(panel, event);
    }
}
