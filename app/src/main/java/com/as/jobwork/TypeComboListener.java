/*
 * Forwards each action from the outward slip's type combo box to the panel's type handler. No
 * state is kept here.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Type chosen on the outward slip.
 */
final class TypeComboListener implements ActionListener {

    private OutwardSlipPanel panel;

    TypeComboListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.typeComboActionPerformed(e);
    }
}
