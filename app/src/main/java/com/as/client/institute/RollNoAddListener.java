/*
 * Sends Add / Modify clicks to the static AllocateRollNoDialog.saveAllocation, passing the dialog
 * the listener was built for together with the event.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Add / Modify button of the roll number dialog. */
final class RollNoAddListener implements ActionListener {

    private final AllocateRollNoDialog owner;

    RollNoAddListener(AllocateRollNoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AllocateRollNoDialog.saveAllocation(owner, e);
    }
}
