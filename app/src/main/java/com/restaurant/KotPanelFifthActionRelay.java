/*
 * ActionListener that keeps the KOTPanel given at construction and passes each action event
 * unchanged to its fifthActionPerformed method.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotPanelFifthActionRelay implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelFifthActionRelay(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainPanel.fifthActionPerformed(e);
    }
}
