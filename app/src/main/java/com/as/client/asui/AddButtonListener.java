package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The barcode set dialog's Add button: adds the typed line. */
final class AddButtonListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    AddButtonListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BarcodeSetDialog.addButtonActionPerformed(dialog, e);
    }
}
