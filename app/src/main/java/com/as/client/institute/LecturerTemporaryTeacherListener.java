package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lecturer master: a choice in the temporary teacher box moves the focus on to the next field. */
final class LecturerTemporaryTeacherListener implements ActionListener {

    private final LecturerDialog owner;

    LecturerTemporaryTeacherListener(LecturerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
