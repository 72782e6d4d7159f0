/*
 * Forwards a click on the branch tab's Submit button to BranchConfigPanel.saveBranchConfig, which
 * validates the input and sends the request.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class BranchSubmitListener implements ActionListener {

    private BranchConfigPanel owner;

    BranchSubmitListener(BranchConfigPanel panelRef) {
        owner = panelRef; 
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.saveBranchConfig();
    }
}
