package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the form's static handler, passing the form this listener was built for.
 */
final class ChallanContactPersonCheckActionListener implements ActionListener {
    private final ChallanEntryPanel owner;

    ChallanContactPersonCheckActionListener(ChallanEntryPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ChallanEntryPanel.contactPersonCheckActionPerformed(this.owner, event);
    }
}
