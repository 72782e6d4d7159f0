package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Round-off field focus. Passes the event on to the sale entry panel's handler.
 */
final class RoundOffFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    RoundOffFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel.onAmountField2FocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel.onAmountField2FocusLost(panel, event);
    }
}
