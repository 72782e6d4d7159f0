package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The barcode set dialog's Cancel button: closes it after asking. */
final class CancelButtonListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    CancelButtonListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BarcodeSetDialog.cancelButtonActionPerformed(dialog, e);
    }
}
