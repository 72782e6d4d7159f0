/*
 * Forwards each click of the circle dialog's delete button, with its event unchanged, to the
 * dialog's deleteButtonActionPerformed; it keeps no other state.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button of the circle dialog.
 */
final class DeleteButtonListener implements ActionListener {

    private final SalesCircleDialog dialog;

    DeleteButtonListener(SalesCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.deleteButtonActionPerformed(e);
    }
}
