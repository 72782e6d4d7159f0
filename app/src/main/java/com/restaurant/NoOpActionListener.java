package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that takes no action when fired.
 */
final class NoOpActionListener implements ActionListener {

    /**
     * The owning panel is kept but never read by this listener.
     */
    private  KOTPanel kOTPanel;

    NoOpActionListener(KOTPanel owner) {
        this.kOTPanel = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
