package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Second tax total field focus. Passes the event on to the sale entry panel's handler.
 */
final class TotalTax2FocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    TotalTax2FocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel.onGrandTotalFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel.onGrandTotalFocusLost(panel, event);
    }
}
