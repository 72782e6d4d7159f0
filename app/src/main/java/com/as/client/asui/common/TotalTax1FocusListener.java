package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * First tax total field focus. Passes the event on to the sale entry panel's handler.
 */
final class TotalTax1FocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    TotalTax1FocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel.onBundleNoFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel.onBundleNoFocusLost(panel, event);
    }
}
