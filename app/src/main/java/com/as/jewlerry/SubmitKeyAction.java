package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keyboard submit for WholesaleFormPanel. It focuses the submit button, then runs the same
 * submitButtonActionPerformed as the button.
 */
final class SubmitKeyAction implements ActionListener {

    private WholesaleFormPanel dialog;

    SubmitKeyAction(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }

    /**
     * Moves the focus to the submit button and then submits the form.
     * @param kea
     */
    @Override
    public final void actionPerformed(final ActionEvent kea) {
        dialog.submitButton.requestFocus();
        dialog.submitButtonActionPerformed(kea);
    }
}
