package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of the assign dialog: asks before closing.
 */
final class CancelActionListener implements ActionListener {

    private final AssignWorkDialog dialog;

    CancelActionListener(AssignWorkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AssignWorkDialog.cancelActionPerformed(dialog, e);
    }
}
