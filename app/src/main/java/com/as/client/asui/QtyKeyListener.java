package com.as.client.asui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JTextField;

/**
 * Tab in a field of BarcodeTypeStyleDialog whose focus traversal keys were taken away: it acts as
 * Enter, i.e. the field's action (its actionPerformed handler) runs.
 */
final class QtyKeyListener extends KeyAdapter {

    private final BarcodeTypeStyleDialog owner;

    QtyKeyListener(BarcodeTypeStyleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_TAB && event.getComponent() instanceof JTextField) {
            event.consume();
            ((JTextField) event.getComponent()).postActionEvent();
        }
    }
}
