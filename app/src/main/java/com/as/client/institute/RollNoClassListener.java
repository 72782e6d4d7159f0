package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Class chosen in the roll number dialog: shows that batch. */
final class RollNoClassListener implements ActionListener {

    private final AllocateRollNoDialog owner;

    RollNoClassListener(AllocateRollNoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AllocateRollNoDialog.loadSectionBatch(owner, e);
    }
}
