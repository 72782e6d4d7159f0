/*
 * Action listener that keeps a reference to a BranchTransferPanel but does nothing when an action
 * fires.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {
    private BranchTransferPanel owner;

    NoOpActionListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        // Empty method body
        
    }
}
