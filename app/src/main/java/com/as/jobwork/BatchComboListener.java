/*
 * Passes each action event from the batch combo unchanged to the outward slip panel's
 * batchComboActionPerformed. The only state held is the panel.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Batch chosen on the outward slip.
 */
final class BatchComboListener implements ActionListener {

    private OutwardSlipPanel panel;

    BatchComboListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.batchComboActionPerformed(e);
    }
}
