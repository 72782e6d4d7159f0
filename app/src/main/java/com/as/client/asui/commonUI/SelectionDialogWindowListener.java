/*
 * Receives the window close request, which SelectionDialog ignores by default, and sends it to
 * confirmClose so that closing asks the user first.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowEvent;
import java.awt.event.WindowAdapter;

/**
 * Asks SelectionDialog to close (confirmClose) on SelectionDialogWindowListener.
 */
final class SelectionDialogWindowListener extends WindowAdapter {

    private final SelectionDialog owner;

    SelectionDialogWindowListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        owner.confirmClose();
    }
}
