package com.as.FundMgnt;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Each time its component gains focus, sends the event and held dialog to
 * SchemeBudgetAllocationDialog.access$300.
 */
final class GrantReceivedFocusListener extends FocusAdapter {

    private SchemeBudgetAllocationDialog editor;

    GrantReceivedFocusListener(SchemeBudgetAllocationDialog schemeBudgetAllocationUE) {
        this.editor = schemeBudgetAllocationUE;
    }

    public final void focusGained(FocusEvent focusevent) {
        SchemeBudgetAllocationDialog.access$300(editor, focusevent);
    }
}
