/*
 * Removes the selected row from the dialog's budgetRows vector, redraws the table and moves the
 * selection to a neighbouring row.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener implements ActionListener {
    private SchemeBudgetAllocationDialog2 dialog;

    DeleteButtonListener(SchemeBudgetAllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Nothing is removed when the list is empty or no row is selected, and each of these cases
        // shows its own message.
        if (dialog.budgetRows == null || dialog.budgetRows.isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Firstly add data to Table");
            return;
        }

        if (dialog.table.getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                    "Please select a row first");
            return;
        }

        if (dialog.budgetRows == null || dialog.budgetRows.isEmpty()) {
            return;
        }

        // The index is captured before the selection is cleared below.
        int selectedRow = dialog.table.getSelectedRow();

        dialog.table.getTable().setRowSelectionAllowed(true);
        // Clearing first matters because changeSelection with toggle true flips the cell's state,
        // and on a cleared table that flip selects the row.
        dialog.table.getTable().clearSelection();

        // For example, removing row 3 selects row 2, and removing row 0 selects the row that moved
        // up into position 0.
        if (selectedRow == 0) {
            dialog.budgetRows.remove(selectedRow);
            dialog.table.setRows(dialog.budgetRows);
            dialog.table.getTable().changeSelection(0, 0, true, false);
        } else {
            dialog.budgetRows.remove(selectedRow);
            dialog.table.setRows(dialog.budgetRows);
            dialog.table.getTable().changeSelection(selectedRow - 1, 0, true, false);
        }
    }
}
