/*
 * Routes a submit click to AssignWorkDialog.submitActionPerformed, which calls submit on the
 * stored dialog.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Submit button of the assign dialog.
 */
final class AssignSubmitListener implements ActionListener {

    private final AssignWorkDialog dialog;

    AssignSubmitListener(AssignWorkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed along, but submit never reads it.
        AssignWorkDialog.submitActionPerformed(dialog, e);
    }
}
