/*
 * Forwards each Swing change event to BarcodePrintConfigPanel.handleBoldChange together with the
 * panel given at construction, so the panel reacts to the change.
 */
package com.daltavo.finance;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class BoldChangeListener implements ChangeListener {
    private BarcodePrintConfigPanel owner;

    BoldChangeListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        BarcodePrintConfigPanel.handleBoldChange(this.owner, event);
    }
}
