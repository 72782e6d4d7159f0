package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl-W in the barcode set dialog: closes it after asking, as its Cancel button. */
final class CancelKeyBindingListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    CancelKeyBindingListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BarcodeSetDialog.cancelButtonActionPerformed(dialog, e);
    }
}
