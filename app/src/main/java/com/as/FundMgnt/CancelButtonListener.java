package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the cancel button's action to cancelAndClose, which asks for confirmation first.
 */
final class CancelButtonListener implements ActionListener {

    private SchemeBudgetAllocationDialog dialog;

    CancelButtonListener(SchemeBudgetAllocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        dialog.cancelAndClose();
    }
}
