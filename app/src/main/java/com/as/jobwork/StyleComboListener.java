/*
 * Forwards every action from the outward slip's style combo box to the panel's style handler. No
 * state is kept here.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Style chosen on the outward slip.
 */
final class StyleComboListener implements ActionListener {

    private OutwardSlipPanel panel;

    StyleComboListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.styleComboActionPerformed(e);
    }
}
