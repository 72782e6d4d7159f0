/*
 * Forwards the submit button's click to the dialog's submit, the same method the Ctrl+S binding
 * calls.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener {

    private EnterPoolMoneyGroupDialog dialog;

    SubmitListener(EnterPoolMoneyGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        dialog.submit();
    }
}
