package com.as.crm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forgets the shared assign dialog once its window has closed.
 */
final class WindowCloseListener extends WindowAdapter {

    private final AssignWorkDialog dialog;

    WindowCloseListener(AssignWorkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        AssignWorkDialog.clearInstance(dialog);
    }
}
