package com.as.packaging;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to the type picker; it keeps the dialog, but its handler does nothing when a type is
 * selected.
 */
final class TypeSelectionListener implements ActionListener {

    private AlternateUnitDialog dialog;    
    
    TypeSelectionListener (AlternateUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        
    }
}
