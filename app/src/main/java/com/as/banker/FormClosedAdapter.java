/*
 * Window listener that clears the DialogManager's formDialog reference once the window it is
 * attached to has closed.
 */
package com.as.banker;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FormClosedAdapter extends WindowAdapter {

    private DialogManager manager;

    FormClosedAdapter(DialogManager dm) {
        manager = dm;
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        manager.formDialog = null;
    }
}
