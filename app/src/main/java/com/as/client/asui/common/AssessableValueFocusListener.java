/*
 * Relays focus changes on an assessable value field to the sale entry panel that created this
 * listener. The constructor used fixes which field is non-null. Each event tests panel2 first and
 * otherwise goes to panel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Assessable value field focus. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class AssessableValueFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    AssessableValueFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    AssessableValueFocusListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.valueFieldFocusGained(panel2, event);
            return;
        }
        SalesEntryPanel.onAmountField4FocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.valueFieldFocusLost(panel2, event);
            return;
        }
        // For SalesEntryPanel, focus gain and focus loss go to differently named handlers:
        // onAmountField4FocusGained and amountFieldFocusLost.
        SalesEntryPanel.amountFieldFocusLost(panel, event);
    }
}
