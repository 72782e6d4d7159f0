/*
 * Its actionPerformed returns at once, so an event source with this listener attached gets no
 * response through it.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Action listener that does nothing.

final class KotPanelNoOpActionListener implements ActionListener {

    private KOTPanel mainPanel;

    KotPanelNoOpActionListener(KOTPanel panel) {
        this.mainPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
