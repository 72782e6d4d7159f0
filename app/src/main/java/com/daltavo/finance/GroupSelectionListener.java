/*
 * Passes each action event, unchanged, to the groupSelectionActionPerformed handler of the
 * clearing statement panel it was built with.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its groupSelectionActionPerformed. */
final class GroupSelectionListener implements ActionListener {
    private final ClearingStatementPanel owner;

    GroupSelectionListener(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.groupSelectionActionPerformed(event);
    }
}
