package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for the fund lookup field. It does nothing when fired.
 */
final class FundFieldNoOpListener implements ActionListener {

    private SchemeBudgetAllocationDialog dialog;

    FundFieldNoOpListener(SchemeBudgetAllocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
    }
}
