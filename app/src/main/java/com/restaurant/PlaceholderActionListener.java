package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that takes no action when fired.
 */
final class PlaceholderActionListener implements ActionListener {

    /**
     * Stored owner is unused; firing this listener changes nothing.
     */
    private  KOTPanel kOTPanel;

    PlaceholderActionListener(KOTPanel owner) {
        this.kOTPanel = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
