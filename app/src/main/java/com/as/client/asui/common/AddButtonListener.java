package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button: adds the entered line. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class AddButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    AddButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    AddButtonListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.addActionPerformed(panel2, event);
            return;
        }
        SalesEntryPanel.onEntryAction(panel, event);
    }
}
