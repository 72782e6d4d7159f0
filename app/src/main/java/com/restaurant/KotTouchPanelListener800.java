package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action event is passed on, with the panel given at construction, to
 * KotTouchPanel.stewardButtonActionPerformed.
 */
final class KotTouchPanelListener800 implements ActionListener {
    private KotTouchPanel owner;

    KotTouchPanelListener800(KotTouchPanel touchPanel) {
        owner = touchPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.stewardButtonActionPerformed(event);
    }
}
