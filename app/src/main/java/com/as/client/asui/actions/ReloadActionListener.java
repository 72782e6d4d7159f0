/*
 * Runs on a category selection: it first shows that category's cached entries, then sends a
 * non-refresh help request carrying the newest cached timestamp.
 */
package com.as.client.asui.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener {

    private FaqPanel panel;

    ReloadActionListener(FaqPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        FaqPanel uiElement;
        uiElement = this.panel;
        
        this.panel.loadCategoryEntries();
        uiElement.sendHelpRequest(false);
    }

}
