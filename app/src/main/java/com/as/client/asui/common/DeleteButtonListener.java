package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button: removes the selected line. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class DeleteButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    DeleteButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    DeleteButtonListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.deleteSelectedRow(panel2, event);
            return;
        }
        SalesEntryPanel.onDeleteAction(panel, event);
    }
}
