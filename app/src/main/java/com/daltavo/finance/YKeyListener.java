/*
 * Forwards key-pressed events to BarcodePrintConfigPanel.handleYKeyPressed, passing the panel
 * given at construction.
 */
package com.daltavo.finance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class YKeyListener extends KeyAdapter {
    private BarcodePrintConfigPanel form;

    YKeyListener(BarcodePrintConfigPanel form) {
        this.form = form;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        BarcodePrintConfigPanel.handleYKeyPressed(this.form, keyEvent);
    }
}
