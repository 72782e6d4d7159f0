/*
 * Runs the FAQ panel's keyword search when the search button is pressed; blank input restores the
 * current category's entries.
 */
package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchButtonListener implements ActionListener {
    
     private FaqPanel panel;

    SearchButtonListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        
        panel.search();
        
    }
    
}
