package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its cancelActionPerformed. */
final class CancelAction implements ActionListener {
    private final ClearingStatementPanel owner;

    CancelAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.cancelActionPerformed(event);
    }
}
