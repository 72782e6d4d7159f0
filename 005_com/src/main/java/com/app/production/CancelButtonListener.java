package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands Cancel to BatchRegisterPanel.cancelButtonActionPerformed. */
final class CancelButtonListener implements ActionListener {

    private final BatchRegisterPanel panel;

    CancelButtonListener(BatchRegisterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        BatchRegisterPanel.cancelButtonActionPerformed(panel, event);
    }
}
