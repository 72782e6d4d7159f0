/*
 * ActionListener that keeps the KOTPanel given at construction and passes each action event
 * unchanged to its secondActionPerformed method.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotPanelSecondActionRelay implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelSecondActionRelay(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainPanel.secondActionPerformed(e);
    }
}
