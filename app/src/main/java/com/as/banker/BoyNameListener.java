/*
 * Listener the dialog attaches to its boy-name lookup field; it keeps the dialog but does nothing
 * when a selection fires.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BoyNameListener implements ActionListener {

    private ListDialog dialog;

    BoyNameListener(ListDialog instance) {
        this.dialog = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
