/*
 * Opens a fixed Facebook page in the desktop browser when the FAQ panel's Facebook button fires.
 */
package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FacebookActionListener implements ActionListener {
    
     private FaqPanel panel;

    FacebookActionListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // openUrl only prints URI or browser errors, so a failed open shows the user nothing.
        FaqPanel.openUrl ("https://www.facebook.com/exampleapp");
    }
    
}
