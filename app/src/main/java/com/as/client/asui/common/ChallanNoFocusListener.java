package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Challan number field focus. Passes the event on to the sale entry panel's handler.
 */
final class ChallanNoFocusListener extends FocusAdapter {

    private final SalesEntryPanel panel;

    ChallanNoFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel.onChequeNoFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel.onChequeNoFocusLost(panel, event);
    }
}
