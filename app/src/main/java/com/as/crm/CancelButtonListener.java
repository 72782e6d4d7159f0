package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of the circle dialog: asks before closing.
 */
final class CancelButtonListener implements ActionListener {

    private final SalesCircleDialog dialog;

    CancelButtonListener(SalesCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.cancelButtonActionPerformed(e);
    }
}
