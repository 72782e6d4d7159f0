/*
 * Passes each action event unchanged to the outward slip panel's cancelButtonActionPerformed. The
 * only state held is the panel given at construction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of the outward slip.
 */
final class CancelButtonActionListener implements ActionListener {

    private OutwardSlipPanel panel;

    CancelButtonActionListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.cancelButtonActionPerformed(e);
    }
}
