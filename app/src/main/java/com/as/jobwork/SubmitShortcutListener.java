package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+S on the outward slip: submits as the Submit button does.
 */
final class SubmitShortcutListener implements ActionListener {

    private OutwardSlipPanel panel;

    SubmitShortcutListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.submitButtonActionPerformed(e);
    }
}
