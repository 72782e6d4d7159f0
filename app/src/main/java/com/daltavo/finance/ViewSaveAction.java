package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its viewSaveActionPerformed. */
final class ViewSaveAction implements ActionListener {
    private final ClearingStatementPanel owner;

    ViewSaveAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.viewSaveActionPerformed(event);
    }
}
