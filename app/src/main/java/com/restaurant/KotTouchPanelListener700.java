package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each action event is passed on, with the panel given at construction, to
 * KotTouchPanel.barcodeFieldActionPerformed.
 */
final class KotTouchPanelListener700 implements ActionListener {
    private KotTouchPanel owner;

    KotTouchPanelListener700(KotTouchPanel touchPanel) {
        owner = touchPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.barcodeFieldActionPerformed(event);
    }
}
