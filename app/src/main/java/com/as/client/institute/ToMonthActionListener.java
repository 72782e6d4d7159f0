package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the To month of the fee generation dialog: recomputed from month and period. */
final class ToMonthActionListener implements ActionListener {

    private final FeeGenerationDialog owner;

    ToMonthActionListener(FeeGenerationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.updateToMonth();
    }
}
