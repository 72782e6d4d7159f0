/*
 * Adapter that a ClearingStatementPanel control registers as its ActionListener. It keeps the
 * panel given at construction and passes each event on unchanged.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its getAccountActionPerformed. */
final class GetAccountAction implements ActionListener {
    private final ClearingStatementPanel owner;

    GetAccountAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.getAccountActionPerformed(event);
    }
}
