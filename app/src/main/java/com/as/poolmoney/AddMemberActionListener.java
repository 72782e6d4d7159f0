/*
 * Handles the Add button of the member dialog. It looks up the search field text in the cached
 * worker map and rejects an empty, unknown or already selected member. Otherwise it appends the
 * worker to the dialog's selectedMembers, redraws the table from that vector and removes the
 * selected names from the search items.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Worker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddMemberActionListener implements ActionListener {

    private AddMembersDetailDialog dialog;

    AddMemberActionListener(AddMembersDetailDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if ((dialog.memberSearchField.getInputText() == null) || (dialog.memberSearchField.getInputText().isEmpty())) {
            MessageDialogs.showMessage(dialog, "Please Select Member First");
            dialog.memberSearchField.requestFocus();
            return;
        }
        // The worker map is looked up with the field text itself as the key, so a name with no
        // entry gives null and stops in the next check.
        Worker newMember = (Worker) ClientDataCache.getInstance().getWorkerMap().get(dialog.memberSearchField.getInputText());
        if (newMember == null) {
            MessageDialogs.showMessage(null, "Please Choose Valid Member");
            dialog.memberSearchField.requestFocus();
            return;
        }
        for (int i = 0; i < dialog.selectedMembers.size(); i++) {
            Worker oldMember = (Worker) dialog.selectedMembers.elementAt(i);
            // Duplicates are found by id, not by name, so two workers that share a name can both
            // be added.
            if (oldMember.getId() == newMember.getId()) {
                MessageDialogs.showMessage(null, "Same Member Cannot be Add");
                dialog.memberSearchField.requestFocus();
                dialog.memberSearchField.setInputText("");
                return;
            }
        }
        dialog.selectedMembers.add(newMember);
        dialog.memberTable.setData(dialog.selectedMembers);
        // With add true the name argument only has to be non-null; every selected name, including
        // this one, leaves the search items.
        dialog.updateMemberNames(newMember.getName(), true);
        dialog.memberSearchField.setInputText("");
        dialog.memberSearchField.inputField.requestFocus();
    }

}
