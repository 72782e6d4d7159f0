package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Manual Table Entry button. Passes the event on to the sale entry panel's handler (SalesEntryPanel or SalesEntryPanel2).
 */
final class ManualEntryButtonListener implements ActionListener {

    private final SalesEntryPanel panel;

    private final SalesEntryPanel2 panel2;

    ManualEntryButtonListener(SalesEntryPanel panel) {
        this.panel = panel;
        this.panel2 = null;
    }

    ManualEntryButtonListener(SalesEntryPanel2 panel) {
        this.panel = null;
        this.panel2 = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (panel2 != null) {
            SalesEntryPanel2.commonDialogActionPerformed(panel2, event);
            return;
        }
        SalesEntryPanel.openCommonDialog(panel, event);
    }
}
