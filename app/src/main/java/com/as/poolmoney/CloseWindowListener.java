/*
 * Clears the dialog's static instance once its window has closed, so the next getInstance call
 * builds a new dialog.
 */
package com.as.poolmoney;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CloseWindowListener extends WindowAdapter {

    CloseWindowListener(EnterPoolMoneyGroupDialog enterPoolMoneyGroupDialog) {
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        EnterPoolMoneyGroupDialog.instance = null;
    }
}
