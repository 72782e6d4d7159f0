/*
 * Turns an action event into a programmatic press of the dialog's add button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Alt+A: presses the add button. */
final class StatusDialogAltAAction implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogAltAAction(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // doClick fires the add button's own action listeners, so this key does exactly what
        // clicking the button does.
        dialog.getAddButton().doClick();
    }
}
