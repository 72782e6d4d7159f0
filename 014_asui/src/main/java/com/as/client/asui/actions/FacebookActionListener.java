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
        // The address has no scheme, so the URI is relative and the desktop browse call may reject
        // it.
        FaqPanel.openUrl ("www.facebook.com/exampleapp");
    }
    
}
