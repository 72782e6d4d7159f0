/*
 * Turns an action event into a programmatic press of the dialog's add button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+F1: presses the add button. */
final class StatusDialogF1Action implements ActionListener {

    private final StatusDialog dialog;

    StatusDialogF1Action(StatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // doClick runs whatever listeners are attached to the add button, so this key stays in
        // step with the button.
        dialog.getAddButton().doClick();
    }
}
