/*
 * Passes the clearing statement panel's action events on to its
 * withoutGdOpeningBalanceActionPerformed, always to the one panel given when this listener was
 * built.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its withoutGdOpeningBalanceActionPerformed. */
final class WithoutGdOpeningBalanceAction implements ActionListener {
    private final ClearingStatementPanel owner;

    WithoutGdOpeningBalanceAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A null owner would throw here, at event time.
        owner.withoutGdOpeningBalanceActionPerformed(event);
    }
}
