package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the barcode moves on to the item. */
final class BarcodeActionListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    BarcodeActionListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.itemBox.requestFocus();
    }
}
