/*
 * ActionListener that keeps the KOTPanel given at construction and passes each action event
 * unchanged to its thirdActionPerformed method.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotPanelThirdActionRelay implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelThirdActionRelay(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainPanel.thirdActionPerformed(e);
    }
}
