/*
 * Sends a Cancel button press to SelectionDialog.confirmClose, the same confirmation that the
 * window close control and Ctrl+W use.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks SelectionDialog to close (confirmClose) on SelectionDialogCancelListener.
 */
final class SelectionDialogCancelListener implements ActionListener {

    private final SelectionDialog owner;

    SelectionDialogCancelListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.confirmClose();
    }
}
