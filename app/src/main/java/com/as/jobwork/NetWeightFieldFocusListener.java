package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the net weight text when the field gains focus.
 */
final class NetWeightFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    NetWeightFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.netWeightFieldFocusGained(e);
    }
}
