package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dashboard's auto refresh box: hands the change to the window. */
final class DashboardCheckBoxListener implements ActionListener {

    private final Prd_DashBoardWindowTopComponent window;

    DashboardCheckBoxListener(Prd_DashBoardWindowTopComponent window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.prdDashBoardCheckBoxActionPerformed(e);
    }
}
