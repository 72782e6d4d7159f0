package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Challan number field focus. Passes the event on to the sale entry panel's handler.
 */
final class ChallanNumberFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    ChallanNumberFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.quantityField2FocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.quantityField2FocusLost(panel, event);
    }
}
