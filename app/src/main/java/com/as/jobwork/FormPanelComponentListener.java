package com.as.jobwork;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Puts the focus on the slip date when the outward slip form is shown.
 */
final class FormPanelComponentListener extends ComponentAdapter {

    private OutwardSlipPanel panel;

    FormPanelComponentListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        panel.focusDate();
    }
}
