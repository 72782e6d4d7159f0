package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to the scheme lookup field despite its name. It does nothing when fired.
 */
final class ExpenseTypeFieldNoOpListener implements ActionListener {

    private SchemeBudgetAllocationDialog dialog;

    ExpenseTypeFieldNoOpListener(SchemeBudgetAllocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
    }
}
