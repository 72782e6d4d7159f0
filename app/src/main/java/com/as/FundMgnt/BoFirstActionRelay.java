package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button actions to the owning dialog's submitScheme (the submit button).
 */
final class BoFirstActionRelay implements ActionListener {
    private SchemeBudgetAllocationDialog2 owner;
    
    BoFirstActionRelay(SchemeBudgetAllocationDialog2 owner) {
        this.owner=owner;
    }
    
    @Override
    public final void actionPerformed(ActionEvent arg0) {
        owner.submitScheme();
    }
}
