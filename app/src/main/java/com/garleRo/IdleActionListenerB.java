/*
 * Takes action events for a BranchTransferPanel and responds to none of them.
 */
package com.garleRo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdleActionListenerB implements ActionListener
{
    private BranchTransferPanel owner;

    IdleActionListenerB(BranchTransferPanel owner)
    {
        this.owner = owner;
    }

    /**
     * With an empty body, every event returns at once.
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        
    }
}
