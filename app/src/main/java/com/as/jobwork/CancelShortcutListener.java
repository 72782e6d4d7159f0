package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+W on the outward slip: asks to close as the Cancel button does.
 */
final class CancelShortcutListener implements ActionListener {

    private OutwardSlipPanel panel;

    CancelShortcutListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.cancelButtonActionPerformed(e);
    }
}
