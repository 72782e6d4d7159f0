/*
 * Adapts button clicks for the barcode print panel by passing each action event to
 * BarcodePrintConfigPanel.handleAddItem along with the stored panel.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddItemActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;

    AddItemActionListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BarcodePrintConfigPanel.handleAddItem(this.owner, event);
    }
}
