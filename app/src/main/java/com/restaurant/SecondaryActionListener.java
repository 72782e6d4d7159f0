package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button events to the dialog's secondary handler; holds no state besides the dialog
 * reference.
 */
final class SecondaryActionListener implements ActionListener {
    private RightClickOptionsDialog screen;

    SecondaryActionListener(RightClickOptionsDialog screen) {
        this.screen = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        screen.generateBill(event);
    }
}
