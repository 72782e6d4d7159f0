/*
 * Passes an action event to the material receipt dialog's closeForm; the dialog binds this
 * listener to Ctrl+W.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;

final class CloseListener3 implements java.awt.event.ActionListener {

    private MaterialReceiptDialog dialog;

    CloseListener3(MaterialReceiptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.closeForm(e);
    }
}
