package com.app.payroll;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Builds the payroll dashboard's group tiles again each time it is shown. */
final class DashBoardComponentListener extends ComponentAdapter {

    private DashBoardWindowTopComponent dashboard;

    DashBoardComponentListener(DashBoardWindowTopComponent dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        dashboard.updateGroupsData();
    }
}
