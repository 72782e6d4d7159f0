package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys pressed in the rate field. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class RateKeyListener extends KeyAdapter {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    RateKeyListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    RateKeyListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.rateFieldKeyPressed(panel2, event);
            return;
        }
        SalesEntryPanel.onRateKeyEvent(panel, event);
    }
}
