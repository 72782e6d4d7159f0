/*
 * Forwards each action, with the BatchRegisterPanel it was constructed with, to that panel's
 * static clear-batches handler; the listener keeps no state of its own.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands Clear Batches to BatchRegisterPanel.clearBatchesButtonActionPerformed. */
final class ClearBatchesButtonListener implements ActionListener {

    private final BatchRegisterPanel panel;

    ClearBatchesButtonListener(BatchRegisterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        BatchRegisterPanel.clearBatchesButtonActionPerformed(panel, event);
    }
}
