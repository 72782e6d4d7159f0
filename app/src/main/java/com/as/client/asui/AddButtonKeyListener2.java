package com.as.client.asui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Tab on the barcode set dialog's Add button (its traversal keys are taken away) leaves the line
 * entry for the Submit button.
 */
final class AddButtonKeyListener2 extends KeyAdapter {

    private final BarcodeSetDialog dialog;

    AddButtonKeyListener2(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_TAB) {
            e.consume();
            dialog.submitButton.requestFocus();
        }
    }
}
