/*
 * Passes every action event, unchanged, to firstActionPerformed on the KOTPanel supplied when the
 * relay was created, so that handler runs for the event source.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Forwards button actions to KOTPanel.

final class KotPanelFirstActionRelay implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelFirstActionRelay(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        mainPanel.firstActionPerformed(e);
    }
}
