package com.as.packaging;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to the style picker; it keeps the dialog, but its handler does nothing when a style is
 * selected.
 */
final class StyleSelectionListener implements ActionListener {
    private AlternateUnitDialog dialog;
    
     StyleSelectionListener (AlternateUnitDialog dialog) {
        this.dialog = dialog;
    }

     @Override
     public final void actionPerformed(ActionEvent e) {

        
    }
}
