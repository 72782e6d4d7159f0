/*
 * Forwards key-pressed events to BarcodePrintConfigPanel.handleWidthKeyPressed, passing the panel
 * given at construction.
 */
package com.daltavo.finance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class WidthKeyListener extends KeyAdapter {
    private BarcodePrintConfigPanel form;

    WidthKeyListener(BarcodePrintConfigPanel form) {
        this.form = form;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        BarcodePrintConfigPanel.handleWidthKeyPressed(this.form, keyEvent);
    }
}
