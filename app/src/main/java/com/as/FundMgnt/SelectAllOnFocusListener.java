package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the budget field's text on focus so a new value replaces the old one.
 */
final class SelectAllOnFocusListener extends FocusAdapter {

    private SchemeBudgetAllocationDialog dialog;

    SelectAllOnFocusListener(SchemeBudgetAllocationDialog dlg) {
        dialog = dlg;
    }

    @Override
    public final void focusGained(FocusEvent e1) {
        dialog.budgetField.selectAll();
    }
}
