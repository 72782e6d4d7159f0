/*
 * Handles the refresh icon button by asking the FAQ panel to send a help request with refresh set,
 * which sends an empty oldName.
 */
package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {

    private FaqPanel panel;

    RefreshActionListener(FaqPanel aThis) {

        this.panel = aThis;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        FaqPanel uiElement;
        uiElement = this.panel;
        
        uiElement.sendHelpRequest(true);
               
    }

}
