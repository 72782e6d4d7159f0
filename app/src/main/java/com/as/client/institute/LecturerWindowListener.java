/*
 * Forwards the window-closing event to LecturerDialog's static handler.
 */
package com.as.client.institute;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Lecturer master: closing the window asks first (LecturerDialog.formWindowClosing). */
final class LecturerWindowListener extends WindowAdapter {

    private final LecturerDialog owner;

    LecturerWindowListener(LecturerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // The handler is static, so the dialog given at construction is passed as its first
        // argument with the event.
        LecturerDialog.formWindowClosing(owner, e);
    }
}
