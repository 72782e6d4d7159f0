/*
 * Passes each action event unchanged to the outward slip panel's addButtonActionPerformed. The
 * only state held is the panel given at construction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button of the outward slip.
 */
final class AddButtonActionListener implements ActionListener {

    private OutwardSlipPanel panel;

    AddButtonActionListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.addButtonActionPerformed(e);
    }
}
