/*
 * Action listener whose handler does nothing, so a control given it reacts to no action. The panel
 * is only stored.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {

    private DmsPanel panel;

    NoOpActionListener(DmsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
    }
}
