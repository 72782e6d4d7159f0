/*
 * Forwards a click to SalesCircleDialog.addButtonActionPerformed, passing the event along
 * unchanged.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add (or Modify) button of the circle dialog.
 */
final class AddButtonListener implements ActionListener {

    private final SalesCircleDialog dialog;

    /**
     * The dialog is fixed at construction, so each listener serves exactly one dialog.
     */
    AddButtonListener(SalesCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.addButtonActionPerformed(e);
    }
}
