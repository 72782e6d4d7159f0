/*
 * Routes Delete button clicks to the static AllocateRollNoDialog.deleteSelectedRow, passing the
 * dialog the listener was built for and the event.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Delete button of the roll number dialog. */
final class RollNoDeleteListener implements ActionListener {

    private final AllocateRollNoDialog owner;

    RollNoDeleteListener(AllocateRollNoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AllocateRollNoDialog.deleteSelectedRow(owner, e);
    }
}
