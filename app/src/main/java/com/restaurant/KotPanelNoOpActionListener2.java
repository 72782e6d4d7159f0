/*
 * A second empty ActionListener whose actionPerformed returns immediately, so attached event
 * sources get no reaction from it.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KotPanelNoOpActionListener2 implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelNoOpActionListener2(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
