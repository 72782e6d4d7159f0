/*
 * Deletes the table's selected row from the dialog's entries vector and redraws the table, or
 * warns when no row is selected (index below zero).
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteEntryListener implements ActionListener {
        private ReceiptDialog dialog;

        DeleteEntryListener(ReceiptDialog dialog) {
            this.dialog = dialog;
        }
		public final void actionPerformed(ActionEvent evt) {
            if(dialog.entryTable.getSelectedRow() >= 0)
            {
                // Row i of the table is entries.elementAt(i), as getValueAt reads it, so the
                // selected index removes exactly the shown row.
                dialog.entries.remove(dialog.entryTable.getSelectedRow());
                dialog.entryTable.setData(dialog.entries);
                dialog.entryTable.updateTable();
            }
            else
                com.as.client.asui.common.MessageDialogs.showWarning(dialog.getParent(), "Please Select a Row First");
	}
}
