/*
 * Forwards the cancel button's click to the dialog's cancel, which asks for confirmation before
 * disposing the dialog.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

    private EnterPoolMoneyGroupDialog dialog;

    CancelListener(EnterPoolMoneyGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        dialog.cancel();
    }
}
