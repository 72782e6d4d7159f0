/*
 * Forwards each action of the outward slip's item combo to its panel's itemComboActionPerformed;
 * the panel is fixed at construction.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Item chosen on the outward slip.
 */
final class ItemComboListener implements ActionListener {

    private OutwardSlipPanel panel;

    ItemComboListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.itemComboActionPerformed(e);
    }
}
