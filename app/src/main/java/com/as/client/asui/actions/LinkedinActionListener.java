package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LinkedinActionListener implements ActionListener {
    
     private FaqPanel panel;

    LinkedinActionListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Like the other social addresses it has a scheme, so it goes to the browser as an absolute
        // URI.
        FaqPanel.openUrl ("https://in.linkedin.com/company/examplecorp");
    }
    
}
