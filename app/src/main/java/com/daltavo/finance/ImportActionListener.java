/*
 * Delegates action events to BarcodePrintConfigPanel.handleImport, passing the panel captured by
 * the constructor so the static handler acts on that panel.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;

    ImportActionListener(BarcodePrintConfigPanel bcp) {
        this.owner = bcp;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BarcodePrintConfigPanel.handleImport(this.owner, event);
    }
}
