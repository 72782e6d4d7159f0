/*
 * When the watched window is closed, calls DialogFactory.clearWindowRef on the stored factory,
 * passing null as the second argument.
 */
package com.daltavo.finance;
import com.as.finance.DialogFactory;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogClosedHandler extends WindowAdapter {
    private DialogFactory owner;

    DialogClosedHandler(DialogFactory dialogs) {
        this.owner = dialogs;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        DialogFactory.clearWindowRef(this.owner, null);
    }
}
