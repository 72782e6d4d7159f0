package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The barcode set dialog's Submit button: sends the set. */
final class SubmitButtonListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    SubmitButtonListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BarcodeSetDialog.submitButtonActionPerformed(dialog, e);
    }
}
