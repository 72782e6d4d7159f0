package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Payment terms field focus. Passes the event on to the sale entry panel's handler.
 */
final class PaymentTermsFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    PaymentTermsFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.batchNoteFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.batchNoteFieldFocusLost(panel, event);
    }
}
