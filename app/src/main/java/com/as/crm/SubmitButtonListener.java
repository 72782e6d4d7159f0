/*
 * Forwards each click of the circle dialog's submit button, with its event unchanged, to the
 * dialog's submitButtonActionPerformed; it holds nothing else.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button of the circle dialog.
 */
final class SubmitButtonListener implements ActionListener {

    private final SalesCircleDialog dialog;

    SubmitButtonListener(SalesCircleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.submitButtonActionPerformed(e);
    }
}
