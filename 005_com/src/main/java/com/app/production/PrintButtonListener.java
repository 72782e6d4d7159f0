package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the Print button to the panel's action handler (BatchRegisterPanel.handleAction). */
final class PrintButtonListener implements ActionListener {

    private final BatchRegisterPanel panel;

    PrintButtonListener(BatchRegisterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.handleAction(event);
    }
}
