package com.renvirio.clinic;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Drops the shared lab test dialog once its window is closed, so the next getInstance builds a new one. */
final class DialogWindowListener extends WindowAdapter {

    private final LabTestDialog dialog;

    DialogWindowListener(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        if (LabTestDialog.instance == dialog) {
            LabTestDialog.instance = null;
        }
    }
}
