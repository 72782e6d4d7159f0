/*
 * Forwards each action event to the static BranchTransferPanel.handleAction, passing along the
 * panel given at construction.
 */
package com.garleRo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener
{
    private BranchTransferPanel owner;

    DelegatingActionListener(BranchTransferPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // The handler is static, so the owning panel is passed explicitly.
        BranchTransferPanel.handleAction(this.owner, event);
    }
}
