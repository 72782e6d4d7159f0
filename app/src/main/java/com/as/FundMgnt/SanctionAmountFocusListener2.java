/*
 * Selects all text in the sanction amount field when it gains focus, so typing a new amount
 * replaces the old one.
 */
package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SanctionAmountFocusListener2 extends FocusAdapter {
    private SchemeBudgetAllocationDialog2 dialog;

    SanctionAmountFocusListener2(SchemeBudgetAllocationDialog2 dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        dialog.sanctionAmountField.selectAll();
    }
}
