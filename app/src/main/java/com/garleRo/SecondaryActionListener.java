/*
 * Forwards each action event, unchanged, to BranchTransferPanel.toBranchCSActionPerformed on the
 * panel given at construction.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class SecondaryActionListener implements ActionListener {
    private BranchTransferPanel owner;

    SecondaryActionListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.toBranchCSActionPerformed(evt);
    }
}
