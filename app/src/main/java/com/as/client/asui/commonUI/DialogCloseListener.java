/*
 * Handles the window close button of a TwoTextAreaDialog, which uses DO_NOTHING_ON_CLOSE: with no
 * confirmation it disposes the dialog, then calls the callback's onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseListener extends WindowAdapter {
    private TwoTextAreaDialog dialog;

    DialogCloseListener(final TwoTextAreaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowClosing(final WindowEvent e) {
        
        this.dialog.dispose();
        this.dialog.callback.onClose();
    }
}
