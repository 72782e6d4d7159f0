package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the grant received field's text on focus so a new value replaces the old one.
 */
final class GrantReceivedFocusListener extends FocusAdapter {

    private SchemeBudgetAllocationDialog editor;

    GrantReceivedFocusListener(SchemeBudgetAllocationDialog schemeBudgetAllocationUE) {
        this.editor = schemeBudgetAllocationUE;
    }

    public final void focusGained(FocusEvent focusevent) {
        editor.grantReceivedField.selectAll();
    }
}
