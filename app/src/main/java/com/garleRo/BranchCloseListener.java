/*
 * Forwards a click on the branch tab's Close button to BranchConfigPanel.closeForm, which asks
 * before disposing the dialog.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class BranchCloseListener implements ActionListener {
    private BranchConfigPanel owner;

    BranchCloseListener(BranchConfigPanel panelRef) {
        owner = panelRef; 
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.closeForm();
    }
}
