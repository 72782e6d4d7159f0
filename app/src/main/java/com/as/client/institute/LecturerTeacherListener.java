package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lecturer master: a choice in the teacher field moves the focus on to the next field. */
final class LecturerTeacherListener implements ActionListener {

    private final LecturerDialog owner;

    LecturerTeacherListener(LecturerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
