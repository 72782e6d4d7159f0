/*
 * Forwards the Ctrl+S shortcut registered on TwoTextAreaDialog's submit button to the callback's
 * onSubmit, exactly as a button click would.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyListener implements ActionListener {
    private TwoTextAreaDialog dialog;

    SubmitKeyListener(final TwoTextAreaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.dialog.callback.onSubmit();
        }
}
