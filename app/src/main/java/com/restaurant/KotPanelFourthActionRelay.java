/*
 * ActionListener that keeps the KOTPanel given at construction and passes each action event
 * unchanged to its fourthActionPerformed method.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotPanelFourthActionRelay implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelFourthActionRelay(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainPanel.fourthActionPerformed(e);
    }
}
