package com.app.payroll;

import java.awt.event.MouseAdapter;

/**
 * Mouse handler PanelBinder puts on the payroll dashboard's content panel (only for access level "A");
 * the callers show no more of it than the owning dashboard.
 */
final class ContentPanelAction extends MouseAdapter {

    private DashBoardWindowTopComponent owner;

    ContentPanelAction(DashBoardWindowTopComponent dashboard) {
        owner = dashboard;
    }
}
