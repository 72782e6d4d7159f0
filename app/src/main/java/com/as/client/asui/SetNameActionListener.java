package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the set name moves on to the barcode. */
final class SetNameActionListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    SetNameActionListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.barcodeField.requestFocus();
    }
}
