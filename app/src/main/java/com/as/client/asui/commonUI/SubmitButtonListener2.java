/*
 * Forwards a click of TwoTextAreaDialog's submit button to the callback's onSubmit; the dialog
 * stays open unless the callback closes it.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener2 implements ActionListener {
    private TwoTextAreaDialog dialog;

    SubmitButtonListener2(final TwoTextAreaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        this.dialog.callback.onSubmit();
        }
}
