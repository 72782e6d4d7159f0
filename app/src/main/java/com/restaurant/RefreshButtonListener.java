/*
 * Asks the shared handler for the pending invoice list again and disables the panel's refresh
 * button until the reply re-enables it.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshButtonListener implements ActionListener {
    private RestReportPanel panel;

    RefreshButtonListener(RestReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.context.sendPendingInvoiceRequest(false);
        this.panel.btnRefreshList.setEnabled(false);
    }
}
