/*
 * Forwards each action event, unchanged, to BranchTransferPanel.docNoCSActionPerformed on the
 * panel given at construction.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class TertiaryActionListener implements ActionListener {
    private BranchTransferPanel owner;

    TertiaryActionListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.docNoCSActionPerformed(evt);
    }
}
