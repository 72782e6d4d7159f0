/*
 * Forwards the close shortcut to the static AllocateRollNoDialog.confirmClose, the same call the
 * Cancel listener makes, with the owning dialog and the event.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W of the roll number dialog: confirm and close. */
final class RollNoCloseShortcutAction implements ActionListener {

    private final AllocateRollNoDialog owner;

    RollNoCloseShortcutAction(AllocateRollNoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AllocateRollNoDialog.confirmClose(owner, e);
    }
}
