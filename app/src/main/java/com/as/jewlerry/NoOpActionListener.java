/*
 * Receives constituent selection events from AllocationDialog2 and takes no action; the
 * constituent is read when Add runs.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {
    private AllocationDialog2 dialog;

    NoOpActionListener(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
    }
}
