/*
 * Action listener that keeps a KOTPanel reference but does nothing when an action event arrives.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener2 implements ActionListener {
    private KOTPanel panel;

    NoOpActionListener2(KOTPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent noOp) {
    }
}
