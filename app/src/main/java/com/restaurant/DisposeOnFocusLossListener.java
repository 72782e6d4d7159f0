/*
 * Closes a right-click options dialog as soon as it loses window focus, clearing the dialog
 * class's static instance reference before disposing of the window.
 */
package com.restaurant;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class DisposeOnFocusLossListener implements WindowFocusListener {
    private RightClickOptionsDialog dialog;

    DisposeOnFocusLossListener(RightClickOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowGainedFocus(WindowEvent e) {
    }

    @Override
    public final void windowLostFocus(WindowEvent e) {
        // The shared reference is cleared before dispose, so nothing static still points at the
        // disposed window.
        RightClickOptionsDialog.instance = null;
        this.dialog.dispose();
    }
}
