/*
 * Forwards a click on the master tab's Close button to MasterConfigPanel.closeForm, which asks
 * before disposing the dialog.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class MasterCloseListener implements ActionListener {
    private MasterConfigPanel owner;

    MasterCloseListener(MasterConfigPanel panelRef) {
        owner = panelRef; 
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.closeForm();
    }
}
