package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to the expense type lookup field despite its name. It does nothing when fired.
 */
final class ReferenceFieldNoOpListener implements ActionListener {

    private SchemeBudgetAllocationDialog dialog;

    ReferenceFieldNoOpListener(SchemeBudgetAllocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
    }
}
