/*
 * Forwards key-pressed events to BarcodePrintConfigPanel.handleXKeyPressed, passing the panel
 * given at construction.
 */
package com.daltavo.finance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class XKeyListener extends KeyAdapter {
    private BarcodePrintConfigPanel form;

    XKeyListener(BarcodePrintConfigPanel form) {
        this.form = form;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        BarcodePrintConfigPanel.handleXKeyPressed(this.form, e);
    }
}
