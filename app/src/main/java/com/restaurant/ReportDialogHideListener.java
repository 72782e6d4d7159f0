/*
 * Window listener that, once its window has closed, calls reportDialogHidden on the WindowCache
 * given at construction, passing null in place of the event.
 */
package com.restaurant;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ReportDialogHideListener extends WindowAdapter {

    /** window that this listener is used for */
    private WindowCache dialog;

    ReportDialogHideListener(WindowCache dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void windowClosed(WindowEvent evt) {
        dialog.reportDialogHidden(null);
    }

}
