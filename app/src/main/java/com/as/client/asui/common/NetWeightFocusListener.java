package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Net weight field focus. Passes the event on to the sale entry panel's handler.
 */
final class NetWeightFocusListener extends FocusAdapter {

    private final SalesEntryPanel2 panel;

    NetWeightFocusListener(SalesEntryPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        SalesEntryPanel2.closingStockFieldFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        SalesEntryPanel2.closingStockFieldFocusLost(panel, event);
    }
}
