/*
 * Forwards each Cancel click to LecturerDialog's static handler.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lecturer master: the Cancel button (LecturerDialog.cancelButtonActionPerformed). */
final class LecturerCancelListener implements ActionListener {

    private final LecturerDialog owner;

    LecturerCancelListener(LecturerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler is static, so the dialog given at construction is passed as its first
        // argument with the event.
        LecturerDialog.cancelButtonActionPerformed(owner, e);
    }
}
