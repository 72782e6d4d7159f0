package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Invoice number field focus. Passes the event on to the sale entry panel's handler.
 */
final class InvoiceNumberFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    InvoiceNumberFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.addressField2FocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.addressField2FocusLost(panel, event);
    }
}
