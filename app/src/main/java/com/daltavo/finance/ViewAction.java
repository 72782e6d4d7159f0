package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its viewActionPerformed. */
final class ViewAction implements ActionListener {
    private final ClearingStatementPanel owner;

    ViewAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.viewActionPerformed(event);
    }
}
