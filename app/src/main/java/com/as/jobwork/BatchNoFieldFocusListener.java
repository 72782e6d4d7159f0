package com.as.jobwork;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the batch number text when the field gains focus.
 */
final class BatchNoFieldFocusListener extends FocusAdapter {

    private OutwardSlipPanel panel;

    BatchNoFieldFocusListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        panel.selectBatchNo();
    }
}
