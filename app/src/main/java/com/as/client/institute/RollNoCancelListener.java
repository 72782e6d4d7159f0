package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Cancel button of the roll number dialog: confirm and close. */
final class RollNoCancelListener implements ActionListener {

    private final AllocateRollNoDialog owner;

    RollNoCancelListener(AllocateRollNoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AllocateRollNoDialog.confirmClose(owner, e);
    }
}
