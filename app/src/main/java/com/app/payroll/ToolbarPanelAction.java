package com.app.payroll;

import java.awt.event.MouseAdapter;

/**
 * Mouse handler PanelBinder puts on the payroll dashboard's toolbar panel (only for access level "A");
 * the callers show no more of it than the owning dashboard.
 */
final class ToolbarPanelAction extends MouseAdapter {

    private DashBoardWindowTopComponent owner;

    ToolbarPanelAction(DashBoardWindowTopComponent dashboard) {
        owner = dashboard;
    }
}
