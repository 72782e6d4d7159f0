package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button handler for WholesaleFormPanel. It passes the event straight to submitButtonActionPerformed.
 */
final class SubmitAction implements ActionListener {

    private WholesaleFormPanel dialog;

    SubmitAction(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }

    /**
     * Submits the form.
     * @param ite
     */
    @Override
    public final void actionPerformed(final ActionEvent ite) {
        dialog.submitButtonActionPerformed(ite);
    }
}
