/*
 * Listener bound to one BarcodeSetDialog; when the type control fires its action, it asks that
 * dialog's style box for keyboard focus.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A type chosen moves on to the style. */
final class TypeActionListener implements ActionListener {

    private final BarcodeSetDialog dialog;

    TypeActionListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.styleBox.requestFocus();
    }
}
