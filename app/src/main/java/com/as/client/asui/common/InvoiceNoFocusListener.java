package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Invoice number field focus. Passes the event on to the sale entry panel's handler.
 */
final class InvoiceNoFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    InvoiceNoFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel.onInvNoFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel.onInvNoFocusLost(panel, event);
    }
}
