/*
 * Forwards each ChangeEvent to BarcodePrintConfigPanel.handleFontSizeChange, passing the panel
 * supplied at construction so the static handler knows which panel to update.
 */
package com.daltavo.finance;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class FontSizeChangeListener implements ChangeListener {
    private BarcodePrintConfigPanel owner;

    FontSizeChangeListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        BarcodePrintConfigPanel.handleFontSizeChange(this.owner, event);
    }
}
