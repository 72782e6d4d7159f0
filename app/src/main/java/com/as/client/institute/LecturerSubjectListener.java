package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Lecturer master: a choice in the subject field moves the focus on to the next field. */
final class LecturerSubjectListener implements ActionListener {

    private final LecturerDialog owner;

    LecturerSubjectListener(LecturerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
