/*
 * Listens for action events and trims any non-null action command before comparing it, ignoring
 * case, with the empty string; neither branch changes any state, and the report passed in is not
 * kept.
 */
package com.as.packaging;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionCommandListener implements ActionListener {
    
    ActionCommandListener (AlternateUnitReport report){
        
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        if (e.getActionCommand() != null) {
            String cmd = e.getActionCommand().trim();

            if (cmd.equalsIgnoreCase("")){
                
            }  
        }
    }
}
