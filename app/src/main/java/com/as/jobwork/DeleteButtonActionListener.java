/*
 * Passes each action event unchanged to the outward slip panel's deleteButtonActionPerformed. The
 * only state held is the panel given at construction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button of the outward slip.
 */
final class DeleteButtonActionListener implements ActionListener {

    private OutwardSlipPanel panel;

    DeleteButtonActionListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.deleteButtonActionPerformed(e);
    }
}
