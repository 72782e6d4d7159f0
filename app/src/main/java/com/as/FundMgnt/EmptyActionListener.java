/*
 * Action listener attached to the department lookup field; its handler ignores the event and
 * changes nothing in the dialog.
 */
package com.as.FundMgnt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener {
    private SchemeBudgetAllocationDialog2 dialog;

    EmptyActionListener(SchemeBudgetAllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
