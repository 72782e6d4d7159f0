package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the submit button's action to the dialog's submit, the same as Ctrl+S.
 */
final class SubmitButtonListener implements ActionListener {

    private SchemeBudgetAllocationDialog dialog;

    SubmitButtonListener(SchemeBudgetAllocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void actionPerformed(ActionEvent ev) {
        dialog.submit();
    }
}
