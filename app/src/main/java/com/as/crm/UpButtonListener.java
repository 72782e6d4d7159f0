package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Up button of the circle dialog: moves the selected step up.
 */
final class UpButtonListener implements ActionListener {

    private final SalesCircleDialog dialog;

    UpButtonListener(SalesCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.upButtonActionPerformed(e);
    }
}
