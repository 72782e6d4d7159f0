package com.app.production;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/** Shown again: the production dashboard shows the report it holds (localActionPerformed). */
final class DashboardComponentListener extends ComponentAdapter {

    private final Prd_DashBoardWindowTopComponent window;

    DashboardComponentListener(Prd_DashBoardWindowTopComponent window) {
        this.window = window;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        window.localActionPerformed();
    }
}
