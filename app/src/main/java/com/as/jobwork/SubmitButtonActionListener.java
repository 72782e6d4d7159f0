/*
 * Sends the outward slip's Submit button action to the panel's submit handler, which the Ctrl+S
 * listener for that slip also calls.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button of the outward slip.
 */
final class SubmitButtonActionListener implements ActionListener {

    private OutwardSlipPanel panel;

    SubmitButtonActionListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.submitButtonActionPerformed(e);
    }
}
