package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Down button of the circle dialog: moves the selected step down.
 */
final class DownButtonListener implements ActionListener {

    private final SalesCircleDialog dialog;

    DownButtonListener(SalesCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.downButtonActionPerformed(e);
    }
}
