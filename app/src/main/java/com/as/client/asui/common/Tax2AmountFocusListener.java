package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Second tax amount field focus. Passes the event on to the sale entry panel's handler.
 */
final class Tax2AmountFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    Tax2AmountFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.keyFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.keyFieldFocusLost(panel, event);
    }
}
