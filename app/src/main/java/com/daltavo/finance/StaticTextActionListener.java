/*
 * Keeps a reference to the barcode print panel but its actionPerformed body is empty, so firing it
 * changes nothing.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StaticTextActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;

    StaticTextActionListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
