/*
 * Same pattern for the title control: this class holds no state, and the final owner set once in
 * the constructor receives every event as it arrives.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its showTitleActionPerformed. */
final class ShowTitleAction implements ActionListener {
    private final ClearingStatementPanel owner;

    ShowTitleAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.showTitleActionPerformed(event);
    }
}
