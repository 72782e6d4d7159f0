package com.renvirio.clinic;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Drops the shared service dialog once its window is closed, so the next getInstance builds a new one. */
final class ProvideServiceWindowListener extends WindowAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServiceWindowListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        ProvideServiceDialog.clearInstance(dialog);
    }
}
