package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the remarks text when the field gains focus.
 */
final class RemarksFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    RemarksFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.remarksFieldFocusGained(e);
    }
}
