package com.as.client.asui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** The barcode set dialog closed: the next request builds a new one. */
final class WindowCloseListener extends WindowAdapter {

    private final BarcodeSetDialog dialog;

    WindowCloseListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        BarcodeSetDialog.formWindowClosed(dialog, e);
    }
}
