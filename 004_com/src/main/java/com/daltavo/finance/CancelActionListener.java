package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps its panel reference, but its action handler does nothing.
 */
final class CancelActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;

    CancelActionListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
