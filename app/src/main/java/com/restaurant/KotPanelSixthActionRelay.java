/*
 * ActionListener that keeps the KOTPanel given at construction and passes each action event
 * unchanged to its sixthActionPerformed method.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotPanelSixthActionRelay implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelSixthActionRelay(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainPanel.sixthActionPerformed(e);
    }
}
