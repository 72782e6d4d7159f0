/*
 * Passes every action event it receives, unchanged, to the transferTable method of the
 * RightClickOptionsDialog given at construction.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrimaryActionListener implements ActionListener {
    private RightClickOptionsDialog screen;

    PrimaryActionListener(RightClickOptionsDialog screen) {
        this.screen = screen;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        screen.transferTable(event);
    }
}
