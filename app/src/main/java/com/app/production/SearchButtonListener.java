package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The dashboard's Search button: hands the press to the window. */
final class SearchButtonListener implements ActionListener {

    private final Prd_DashBoardWindowTopComponent window;

    SearchButtonListener(Prd_DashBoardWindowTopComponent window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        window.searchButtonActionPerformed(e);
    }
}
