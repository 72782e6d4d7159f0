/*
 * Removes the table's selected row from the dialog's rows and redraws the table; when no row is
 * selected it asks the user to select one.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener implements ActionListener {
    private AllocationDialog2 dialog;

    DeleteButtonListener(AllocationDialog2 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        if (dialog.itemTable.getSelectedRow() >= 0) {
            // The table row index is used directly as the vector index, which matches because
            // setRows shows rows in order.
            dialog.rows.remove(dialog.itemTable.getSelectedRow());
            dialog.itemTable.setRows(dialog.rows);
        } else {
            MessageDialogs.showMessage(dialog.getParent(), "Please Select a Row First");
        }
    }
}
