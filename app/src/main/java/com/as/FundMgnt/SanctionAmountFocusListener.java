package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the sanction amount field's text on focus so a new value replaces the old one.
 */
final class SanctionAmountFocusListener extends FocusAdapter {

    private SchemeBudgetAllocationDialog editor;

    SanctionAmountFocusListener(SchemeBudgetAllocationDialog schemeBudgetAllocationUE) {
        this.editor = schemeBudgetAllocationUE;
    }

    public final void focusGained(FocusEvent focusevent) {
        editor.sanctionField.selectAll();
    }
}
