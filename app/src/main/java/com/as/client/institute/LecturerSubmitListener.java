/*
 * Forwards each Submit click to LecturerDialog's static handler.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lecturer master: the Submit button (LecturerDialog.submitButtonActionPerformed). */
final class LecturerSubmitListener implements ActionListener {

    private final LecturerDialog owner;

    LecturerSubmitListener(LecturerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler is static, so the dialog given at construction is passed as its first
        // argument with the event.
        LecturerDialog.submitButtonActionPerformed(owner, e);
    }
}
