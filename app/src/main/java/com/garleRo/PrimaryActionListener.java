/*
 * Forwards each action event, unchanged, to BranchTransferPanel.fromBranchCS on the panel given at
 * construction.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class PrimaryActionListener implements ActionListener {
    private BranchTransferPanel owner;

    PrimaryActionListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.fromBranchCS(evt);
    }
}
