/*
 * Passes each student choice in the roll number dialog to the static
 * AllocateRollNoDialog.checkModifyMode, with the owning dialog and the event.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Student chosen in the roll number dialog. */
final class RollNoStudentListener implements ActionListener {

    private final AllocateRollNoDialog owner;

    RollNoStudentListener(AllocateRollNoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AllocateRollNoDialog.checkModifyMode(owner, e);
    }
}
