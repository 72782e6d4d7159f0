package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Discount field focus. Passes the event on to the sale entry panel's handler.
 */
final class DiscountFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    DiscountFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.amountFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.amountFieldFocusLost(panel, event);
    }
}
