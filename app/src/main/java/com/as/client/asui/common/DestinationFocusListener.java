package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Destination field focus. Passes the event on to the sale entry panel's handler.
 */
final class DestinationFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    DestinationFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.batchField2FocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.batchField2FocusLost(panel, event);
    }
}
