package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its deleteActionPerformed. */
final class DeleteAction implements ActionListener {
    private final ClearingStatementPanel owner;

    DeleteAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.deleteActionPerformed(event);
    }
}
