package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Enter on the barcode set dialog's Add button adds the line, as a click does. */
final class AddButtonKeyListener extends KeyAdapter {

    private final BarcodeSetDialog dialog;

    AddButtonKeyListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            BarcodeSetDialog.addButtonActionPerformed(dialog,
                    new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, "Add"));
        }
    }
}
