/*
 * Binds one ClearingStatementPanel to an action listener, so each action event reaches that
 * panel's handler unchanged.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the clearing statement panel's event to its excludeGroupDiscActionPerformed. */
final class ExcludeGroupDiscAction implements ActionListener {
    /**
     * Set once in the constructor, so every event goes to this same panel.
     */
    private final ClearingStatementPanel owner;

    ExcludeGroupDiscAction(ClearingStatementPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.excludeGroupDiscActionPerformed(event);
    }
}
