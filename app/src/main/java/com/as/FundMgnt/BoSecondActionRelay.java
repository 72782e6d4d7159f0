package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button actions to the owning dialog's confirmClose (the cancel button).
 */
final class BoSecondActionRelay implements ActionListener {
    private SchemeBudgetAllocationDialog2 owner;
    
    BoSecondActionRelay(SchemeBudgetAllocationDialog2 owner) {
        this.owner=owner;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        owner.confirmClose();
    }
}
