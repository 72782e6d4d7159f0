package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Assignee choice of the assign dialog.
 */
final class AssigneeChangeListener implements ActionListener {

    private final AssignWorkDialog dialog;

    AssigneeChangeListener(AssignWorkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The assignee is read on submit; choosing one needs nothing more.
    }
}
