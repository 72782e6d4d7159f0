/*
 * A WindowAdapter that keeps a DialogFactory reference but overrides windowClosed with an empty
 * body, so closing the window runs no code here.
 */
package com.daltavo.finance;
import com.as.finance.DialogFactory;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogClosedNoOp extends WindowAdapter {
    private DialogFactory owner;

    DialogClosedNoOp(DialogFactory dialogs) {
        this.owner = dialogs;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
    }
}
