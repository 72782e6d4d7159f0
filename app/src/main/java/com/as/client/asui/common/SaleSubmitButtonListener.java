package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button of the sale entry panel: submits the entries. Passes the event on to the panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class SaleSubmitButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    SaleSubmitButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    SaleSubmitButtonListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.saveActionPerformed(panel2, event);
            return;
        }
        SalesEntryPanel.onSubmitAction(panel, event);
    }
}
