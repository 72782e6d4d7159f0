/*
 * Passes each focus-lost event, together with the panel given at construction, to
 * BarcodePrintConfigPanel's static handlePageSizeFocusLost.
 */
package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus-lost events to the owning panel.
 */
final class ReportFocusListener extends FocusAdapter{
    private BarcodePrintConfigPanel         parent;
    ReportFocusListener (BarcodePrintConfigPanel parent) {
        this.parent = parent;
    }
    @Override
    public final void focusLost (FocusEvent focEvent) {
        BarcodePrintConfigPanel.handlePageSizeFocusLost(parent, focEvent);
    }
}
