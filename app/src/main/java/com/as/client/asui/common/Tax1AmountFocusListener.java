package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * First tax amount field focus. Passes the event on to the sale entry panel's handler.
 */
final class Tax1AmountFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    Tax1AmountFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.grossFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.grossFieldFocusLost(panel, event);
    }
}
