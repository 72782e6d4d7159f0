/*
 * Action listener that ignores every event; it keeps the personal detail panel reference but never
 * reads it.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaceholderActionListener implements ActionListener {
    private PersonalDetailPanel panel;

    PlaceholderActionListener(PersonalDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // not used
    }
}
