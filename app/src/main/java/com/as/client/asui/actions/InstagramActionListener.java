/*
 * Opens a fixed Instagram profile in the desktop browser when the FAQ panel's Instagram button is
 * pressed.
 */
package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InstagramActionListener implements ActionListener {

    private FaqPanel panel;

    InstagramActionListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Failures are printed by openUrl rather than thrown, so the click simply has no effect.
        FaqPanel.openUrl("https://www.instagram.com/examplecorp.in");
    }

}
