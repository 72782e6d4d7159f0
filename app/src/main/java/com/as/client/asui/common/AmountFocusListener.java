/*
 * Relays focus changes on an amount field to whichever of two sale entry panels built it. Each
 * constructor sets one panel and leaves the other null. Both event methods test panel2 first and
 * fall back to panel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Amount field focus. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class AmountFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    AmountFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    AmountFocusListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        // A listener built for SalesEntryPanel2 returns here, so it never reaches the
        // SalesEntryPanel call, where panel is null.
        if (panel2 != null) {
            SalesEntryPanel2.amountField2FocusGained(panel2, event);
            return;
        }
        SalesEntryPanel.onAmountField3FocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.amountField2FocusLost(panel2, event);
            return;
        }
        SalesEntryPanel.onAmountField3FocusLost(panel, event);
    }
}
