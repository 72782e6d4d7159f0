/*
 * Forwards each action event, unchanged, to BranchTransferPanel.docDateCSActionPerformed on the
 * panel given at construction.
 */
package com.garleRo;

import java.awt.event.ActionListener;

final class QuaternaryActionListener implements ActionListener {
    private BranchTransferPanel owner;

    QuaternaryActionListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        owner.docDateCSActionPerformed(evt);
    }
}
