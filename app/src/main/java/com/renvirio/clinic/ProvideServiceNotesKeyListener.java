package com.renvirio.clinic;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** The service dialog's notes field keys: Enter moves on to the next field. */
final class ProvideServiceNotesKeyListener extends KeyAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServiceNotesKeyListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.getComponent().transferFocus();
        }
    }
}
