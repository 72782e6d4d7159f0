package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its clubActionPerformed. */
final class ClubAction implements ActionListener {
    private final ClearingStatementPanel owner;

    ClubAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.clubActionPerformed(event);
    }
}
