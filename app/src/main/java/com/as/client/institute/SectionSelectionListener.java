package com.as.client.institute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Section filter of the student list chosen: on to the next filter. */
final class SectionSelectionListener implements ActionListener {

    private final BatchListPanel owner;

    SectionSelectionListener(BatchListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
