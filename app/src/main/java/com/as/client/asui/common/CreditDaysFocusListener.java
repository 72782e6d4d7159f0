/*
 * One class serves both sale entry panels: the chosen constructor sets exactly one of the two
 * panel fields, and each focus gain or loss goes to the matching panel's static handler.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Credit days field focus. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class CreditDaysFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    CreditDaysFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    CreditDaysFocusListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        // panel2 is checked first; when it is null, the SalesEntryPanel constructor ran and panel
        // is the target.
        if (panel2 != null) {
            SalesEntryPanel2.creditDaysFieldFocusGained(panel2, event);
            return;
        }
        SalesEntryPanel.onCreditDaysFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.creditDaysFieldFocusLost(panel2, event);
            return;
        }
        SalesEntryPanel.onCreditDaysFocusLost(panel, event);
    }
}
