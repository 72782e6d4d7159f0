/*
 * Receives clicks on the Delete button and keeps the dialog, but its handler leaves rows, the
 * cache and the form unchanged.
 */
package com.as.packaging;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener implements ActionListener {
    private AlternateUnitDialog dialog;
    
    DeleteActionListener (AlternateUnitDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
