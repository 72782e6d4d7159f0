/*
 * When the watched window is closed, calls DialogFactory.clearWindowRefC on the stored factory,
 * passing null as the second argument.
 */
package com.daltavo.finance;
import com.as.finance.DialogFactory;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogClosedHandlerC extends WindowAdapter {
    private DialogFactory owner;

    DialogClosedHandlerC(DialogFactory dialogs) {
        this.owner = dialogs;
    }

    @Override
    public final void windowClosed(WindowEvent event) {
        DialogFactory.clearWindowRefC(this.owner, null);
    }
}
