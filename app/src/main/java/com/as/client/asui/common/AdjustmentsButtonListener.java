/*
 * Forwards action events to the static adjustments handler of whichever sale entry panel type it
 * was built with; each constructor sets one panel field and leaves the other null.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adjustments button. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class AdjustmentsButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    AdjustmentsButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    AdjustmentsButtonListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // When a SalesEntryPanel2 was given, its handler is used; otherwise the event goes to
        // SalesEntryPanel's handler.
        if (panel2 != null) {
            SalesEntryPanel2.adjustmentsActionPerformed(panel2, event);
            return;
        }
        SalesEntryPanel.adjustActionPerformed(panel, event);
    }
}
