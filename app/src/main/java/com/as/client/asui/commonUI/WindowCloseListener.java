package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing CardSettlementDialog's window goes the cancel button's way (close after confirmation). */
final class WindowCloseListener extends WindowAdapter {

    private final CardSettlementDialog dialog;

    WindowCloseListener(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        dialog.cancelButtonActionPerformed(null);
    }
}
