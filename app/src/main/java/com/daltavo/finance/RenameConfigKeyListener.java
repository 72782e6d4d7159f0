package com.daltavo.finance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** MasterFormController's "Rename Config" name field: Enter saves the new name (as the form's Submit). */
final class RenameConfigKeyListener extends KeyAdapter {

    private final MasterFormController owner;

    RenameConfigKeyListener(MasterFormController owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            this.owner.save();
        }
    }
}
