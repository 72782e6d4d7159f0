/*
 * Action listener that hands every event it receives to the panel's buttonActionPerformed, so the
 * button handling itself lives in the panel.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDelegate implements ActionListener {
    private DmsPanel panel;

    ActionDelegate(DmsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.panel.buttonActionPerformed(actionEvent);
    }
}
