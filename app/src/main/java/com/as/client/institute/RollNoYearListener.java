package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Academic year chosen in the roll number dialog: shows that batch. */
final class RollNoYearListener implements ActionListener {

    private final AllocateRollNoDialog owner;

    RollNoYearListener(AllocateRollNoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AllocateRollNoDialog.loadSectionBatch(owner, e);
    }
}
