/*
 * Removes the member in the selected table row from the dialog's selection, returns that name to
 * the search items and redraws the table. Any exception shows a message instead.
 */
package com.as.poolmoney;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Worker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteMemberActionListener implements ActionListener {

    private AddMembersDetailDialog dialog;

    DeleteMemberActionListener(AddMembersDetailDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        try {
            if (evt.getSource() == dialog.deleteButton) {
                int selectedRow = dialog.memberTable.getSelectedRow();
                // A value of -1 means no row is selected, and nothing happens.
                if (selectedRow != -1) {
                    if (dialog.selectedMembers != null && dialog.selectedMembers.size() > 0) {
                        // The table row index is also used as the vector index, so table order
                        // must match selectedMembers.
                        Worker selectedMember = (Worker) dialog.memberTable.getRows().get(dialog.memberTable.getSelectedRow());
                        dialog.selectedMembers.remove(dialog.memberTable.getSelectedRow());
                        dialog.updateMemberNames(selectedMember.getName(), false);
                    }

                    dialog.memberTable.setData(dialog.selectedMembers);
                }
            }
        } catch (Exception e) {
            MessageDialogs.showMessage(dialog, "The Delete operation cannot be performed");
        }
    }
}
