/*
 * Passes each action event it receives to OutwardSlipPanel.processorComboActionPerformed. It keeps
 * no state beyond the panel reference.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Processor chosen on the outward slip.
 */
final class ProcessorComboListener implements ActionListener {

    private OutwardSlipPanel panel;

    ProcessorComboListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.processorComboActionPerformed(e);
    }
}
