/*
 * Forwards each action event, unchanged, to BranchTransferPanel.refNoCSActionPerformed on the
 * panel given at construction.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class SenaryActionListener implements ActionListener {
    private BranchTransferPanel owner;

    SenaryActionListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.refNoCSActionPerformed(evt);
    }
}
