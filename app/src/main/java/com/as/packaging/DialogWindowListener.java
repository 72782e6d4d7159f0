/*
 * Sets the factory's cached dialog to null once the dialog has closed, so the next getDialog call
 * builds a new dialog.
 */
package com.as.packaging;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener extends WindowAdapter {

    private DialogFactory owner;

    DialogWindowListener(DialogFactory owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        owner.dialog = null;
    }
}
