package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to the account lookup field despite its name. It does nothing when fired.
 */
final class SchemeFieldNoOpListener implements ActionListener {

    private SchemeBudgetAllocationDialog dialog;

    SchemeFieldNoOpListener(SchemeBudgetAllocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
    }
}
