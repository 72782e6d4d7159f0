/*
 * Deletes the selected table row for the Ctrl+Y shortcut. It first moves focus to the Delete
 * button, then removes the row and redraws the table, or asks for a selection when none exists.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteKeyListener implements ActionListener {
    private AllocationDialog2 dialog;

    DeleteKeyListener(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        dialog.deleteButton.requestFocus();
        // A selected row index below 0 means nothing is selected.
        if (dialog.itemTable.getSelectedRow() >= 0) {
            dialog.rows.remove(dialog.itemTable.getSelectedRow());
            dialog.itemTable.setRows(dialog.rows);
        } else {
            MessageDialogs.showMessage(dialog.getParent(), "Please Select a Row First");
        }
    }
}
