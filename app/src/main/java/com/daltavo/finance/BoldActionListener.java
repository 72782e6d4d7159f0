/*
 * Holds a reference to the barcode print panel and implements ActionListener, but its
 * actionPerformed body runs no code.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BoldActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;

    BoldActionListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
