package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Gross weight field focus. Passes the event on to the sale entry panel's handler.
 */
final class GrossWeightFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    GrossWeightFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.cgstFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.cgstFieldFocusLost(panel, event);
    }
}
