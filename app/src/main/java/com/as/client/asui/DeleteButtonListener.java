package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The barcode set dialog's Delete button: removes the selected line. */
final class DeleteButtonListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    DeleteButtonListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        BarcodeSetDialog.deleteButtonActionPerformed(dialog, e);
    }
}
