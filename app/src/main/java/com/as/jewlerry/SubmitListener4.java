/*
 * Bound to Ctrl+S in the material receipt dialog: it moves focus to the submit button, then calls
 * submitAction with the same event.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;

final class SubmitListener4 implements java.awt.event.ActionListener {

    private MaterialReceiptDialog dialog;

    SubmitListener4(MaterialReceiptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.submitButton.requestFocus();
        this.dialog.submitAction(e);
    }
}
