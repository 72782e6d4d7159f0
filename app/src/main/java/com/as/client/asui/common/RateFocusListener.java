/*
 * Sends focus events to SalesEntryPanel or SalesEntryPanel2, depending on which constructor built
 * it. One target field is always null, and each handler tests panel2 first.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Rate field focus. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class RateFocusListener extends FocusAdapter {

    /**
     * Null whenever the SalesEntryPanel2 constructor was used.
     */
    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    RateFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    RateFocusListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.rateFieldFocusGained(panel2, event);
            // Returning here keeps the SalesEntryPanel call below from getting the null panel
            // field.
            return;
        }
        SalesEntryPanel.onRateFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        // Uses the same test as focusGained, so both events reach one panel.
        if (panel2 != null) {
            SalesEntryPanel2.rateFieldFocusLost(panel2, event);
            return;
        }
        SalesEntryPanel.onRateFocusLost(panel, event);
    }
}
