/*
 * Routes the student list's print button clicks to printButtonActionPerformed on the
 * BatchListPanel the listener was built with.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Print button of the student list. */
final class PrintButtonListener implements ActionListener {

    private final BatchListPanel owner;

    PrintButtonListener(BatchListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.printButtonActionPerformed(e);
    }
}
