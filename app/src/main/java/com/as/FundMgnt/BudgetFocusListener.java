/*
 * Selects all text in the budget field whenever it gains focus, so typing replaces the current
 * amount instead of adding to it.
 */
package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BudgetFocusListener extends FocusAdapter {
    private SchemeBudgetAllocationDialog2 dialog;

    BudgetFocusListener(SchemeBudgetAllocationDialog2 dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        dialog.budgetField.selectAll();
    }
}
