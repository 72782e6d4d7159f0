/*
 * Adapts the panel's own method to a listener: each event reaches, unchanged, the single panel
 * fixed at construction, which keeps all the state.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its showOpeningBalanceActionPerformed. */
final class ShowOpeningBalanceAction implements ActionListener {
    private final ClearingStatementPanel owner;

    ShowOpeningBalanceAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.showOpeningBalanceActionPerformed(event);
    }
}
