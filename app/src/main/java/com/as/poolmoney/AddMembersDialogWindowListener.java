/*
 * Clears the dialog's shared instance when its window closes, so getInstance builds a new dialog
 * next time.
 */
package com.as.poolmoney;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class AddMembersDialogWindowListener extends WindowAdapter {

    AddMembersDialogWindowListener(AddMembersDetailDialog aThis) {
    }

    @Override
    public void windowClosed(WindowEvent w) {

        AddMembersDetailDialog.instance = null;
    }
}
