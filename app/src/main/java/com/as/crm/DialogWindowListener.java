package com.as.crm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forgets the shared circle dialog once its window has closed, so the next getInstance builds a
 * new one.
 */
final class DialogWindowListener extends WindowAdapter {

    private final SalesCircleDialog dialog;

    DialogWindowListener(SalesCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        if (SalesCircleDialog.instance == dialog) {
            SalesCircleDialog.instance = null;
        }
    }
}
