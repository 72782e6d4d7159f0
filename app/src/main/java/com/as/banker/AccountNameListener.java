/*
 * Listener the dialog attaches to its account lookup field; it keeps the dialog but does nothing
 * when a selection fires.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccountNameListener implements ActionListener {

    private ListDialog dialog;

    AccountNameListener(ListDialog instance) {
        this.dialog = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
