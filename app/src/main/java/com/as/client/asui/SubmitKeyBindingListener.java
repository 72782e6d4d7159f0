package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl-S in the barcode set dialog: sends the set, as its Submit button. */
final class SubmitKeyBindingListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    SubmitKeyBindingListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BarcodeSetDialog.submitButtonActionPerformed(dialog, e);
    }
}
