package com.renvirio.clinic;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** The service dialog's amount field keys: Enter moves on to the next field. */
final class ProvideServiceAmountKeyListener extends KeyAdapter {

    private final ProvideServiceDialog dialog;

    ProvideServiceAmountKeyListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.getComponent().transferFocus();
        }
    }
}
