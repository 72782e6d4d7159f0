package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the cases text when the field gains focus.
 */
final class CasesFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    CasesFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.casesFieldFocusGained(e);
    }
}
