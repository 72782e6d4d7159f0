/*
 * An ActionListener that stores a SchemeBudgetAllocationDialog reference, yet its actionPerformed
 * body is empty, so received actions change nothing.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReferenceLookupListener implements ActionListener {

    private SchemeBudgetAllocationDialog editor;

    ReferenceLookupListener(SchemeBudgetAllocationDialog schemeBudgetAllocationUE) {
        this.editor = schemeBudgetAllocationUE;
    }

    public final void actionPerformed(ActionEvent actionevent) {
    }
}
