package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes the focus the outward slip form receives on to its slip date.
 */
final class FormPanelFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    FormPanelFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.focusDate();
    }
}
