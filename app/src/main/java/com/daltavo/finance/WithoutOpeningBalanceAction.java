/*
 * Passes the clearing statement panel's action events on to its
 * withoutOpeningBalanceActionPerformed, always to the one panel given when this listener was
 * built.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its withoutOpeningBalanceActionPerformed. */
final class WithoutOpeningBalanceAction implements ActionListener {
    private final ClearingStatementPanel owner;

    WithoutOpeningBalanceAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A null owner would throw here, at event time.
        owner.withoutOpeningBalanceActionPerformed(event);
    }
}
