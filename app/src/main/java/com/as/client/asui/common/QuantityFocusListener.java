/*
 * Routes focus events to one of two panel types, picked by the constructor that built it. Each
 * constructor leaves the other target field null, and each handler tests panel2 first.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Quantity field focus. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class QuantityFocusListener extends FocusAdapter {

    /**
     * Null whenever the SalesEntryPanel2 constructor was used, so only panel2 decides which path
     * runs.
     */
    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    QuantityFocusListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    QuantityFocusListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.quantityFieldFocusGained(panel2, event);
            // Returning here keeps the SalesEntryPanel call below from receiving the null panel
            // field.
            return;
        }
        SalesEntryPanel.onQuantityFocusGained(panel, event);
    }

    @Override
    public void focusLost(FocusEvent event) {
        // Uses the same test as focusGained, so gain and loss of focus always reach the same
        // panel.
        if (panel2 != null) {
            SalesEntryPanel2.quantityFieldFocusLost(panel2, event);
            return;
        }
        SalesEntryPanel.onQuantityFocusLost(panel, event);
    }
}
