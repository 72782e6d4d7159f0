/*
 * Forwards focus-lost events to BarcodePrintConfigPanel.handleHeightFocusLost, passing the panel
 * given at construction.
 */
package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class HeightFocusListener extends FocusAdapter {
    private BarcodePrintConfigPanel form;

    HeightFocusListener(BarcodePrintConfigPanel form) {
        this.form = form;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        BarcodePrintConfigPanel.handleHeightFocusLost(this.form, e);
    }
}
