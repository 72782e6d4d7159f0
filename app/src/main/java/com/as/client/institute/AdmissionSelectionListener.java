package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Admission filter of the student list chosen: on to the next filter. */
final class AdmissionSelectionListener implements ActionListener {

    private final BatchListPanel owner;

    AdmissionSelectionListener(BatchListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
