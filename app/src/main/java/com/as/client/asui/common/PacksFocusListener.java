package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Packs field focus. Passes the event on to the sale entry panel's handler.
 */
final class PacksFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    PacksFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel.discountFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel.discountFieldFocusLost(panel, event);
    }
}
