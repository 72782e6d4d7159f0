package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the quantity moves on to the next control (the Add button). */
final class QtyActionListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    QtyActionListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.qtyField.transferFocus();
    }
}
