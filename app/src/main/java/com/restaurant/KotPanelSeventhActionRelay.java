/*
 * ActionListener that keeps the KOTPanel given at construction and passes each action event
 * unchanged to its seventhActionPerformed method.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotPanelSeventhActionRelay implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelSeventhActionRelay(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainPanel.seventhActionPerformed(e);
    }
}
