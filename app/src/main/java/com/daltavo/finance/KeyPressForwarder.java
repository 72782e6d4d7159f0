/*
 * Passes each key press, with its event, to the static key handler of the barcode print config
 * panel given at construction.
 */
package com.daltavo.finance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyPressForwarder extends KeyAdapter {

    private BarcodePrintConfigPanel target;

    KeyPressForwarder(BarcodePrintConfigPanel target) {
        super();
        this.target = target;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        BarcodePrintConfigPanel.handleKeyPressed(target, e);
    }
}
