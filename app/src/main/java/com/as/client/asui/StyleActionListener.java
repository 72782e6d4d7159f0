/*
 * Action listener tied to one BarcodeSetDialog; when the style control fires, it asks that
 * dialog's quantity field for focus, continuing entry.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A style chosen moves on to the quantity. */
final class StyleActionListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    StyleActionListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.qtyField.requestFocus();
    }
}
