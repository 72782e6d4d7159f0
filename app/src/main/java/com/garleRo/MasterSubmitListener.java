/*
 * Forwards a click on the master tab's Submit button to MasterConfigPanel.saveMasterConfig, which
 * validates the input and sends the request.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class MasterSubmitListener implements ActionListener {
    private MasterConfigPanel owner;

    MasterSubmitListener(MasterConfigPanel panelRef) {
        owner = panelRef; 
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.saveMasterConfig();
    }
}
