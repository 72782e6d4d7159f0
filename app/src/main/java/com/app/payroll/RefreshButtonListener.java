/*
 * Forwards the dashboard Refresh button's action event to refreshButtonActionPerformed on the
 * dashboard this listener was built with.
 */
package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshButtonListener implements ActionListener {

    private DashBoardWindowTopComponent dashboard;

    RefreshButtonListener(DashBoardWindowTopComponent dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Refresh asks the server for fresh dashboard data.
        dashboard.refreshButtonActionPerformed(e);
    }
}
