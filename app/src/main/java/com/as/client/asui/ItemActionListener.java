/*
 * Listener bound to one BarcodeSetDialog; when the item control fires its action, it asks that
 * dialog's type box for keyboard focus.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** An item chosen moves on to the type. */
final class ItemActionListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    ItemActionListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.typeBox.requestFocus();
    }
}
