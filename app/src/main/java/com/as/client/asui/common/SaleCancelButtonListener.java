package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of the sale entry panel: closes the form. Passes the event on to the panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class SaleCancelButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    SaleCancelButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    SaleCancelButtonListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.resetActionPerformed(panel2, event);
            return;
        }
        SalesEntryPanel.onCloseAction(panel, event);
    }
}
