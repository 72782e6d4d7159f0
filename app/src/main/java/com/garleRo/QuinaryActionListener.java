/*
 * Forwards each action event, unchanged, to BranchTransferPanel.refDateCSActionPerformed on the
 * panel given at construction.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class QuinaryActionListener implements ActionListener {
    private BranchTransferPanel owner;

    QuinaryActionListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.refDateCSActionPerformed(evt);
    }
}
