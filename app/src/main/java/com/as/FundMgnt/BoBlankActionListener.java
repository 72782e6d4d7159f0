/*
 * Listens for action events on behalf of a SchemeBudgetAllocationDialog2 and keeps a reference to
 * it, but actionPerformed takes no action.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BoBlankActionListener implements ActionListener {
    
    private SchemeBudgetAllocationDialog2 owner;
    BoBlankActionListener(SchemeBudgetAllocationDialog2 owner) {
        this.owner=owner ;
    }
    
    @Override
    public final void actionPerformed(ActionEvent arg0) {
    }
}
