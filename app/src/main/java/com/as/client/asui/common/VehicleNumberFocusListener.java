package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Vehicle number field focus. Passes the event on to the sale entry panel's handler.
 */
final class VehicleNumberFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    VehicleNumberFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.docNoFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.docNoFieldFocusLost(panel, event);
    }
}
