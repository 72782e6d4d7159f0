/*
 * Submit hands the dialog's selected members to the group entry dialog, then disposes the member
 * dialog and clears its shared instance so the next getInstance builds a new one.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {

    private AddMembersDetailDialog dialog;

    SubmitActionListener(AddMembersDetailDialog aThis) {
        this.dialog = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        EnterPoolMoneyGroupDialog pmnyGroupDialog = EnterPoolMoneyGroupDialog.getInstance();
        pmnyGroupDialog.setMembers(dialog.selectedMembers);
        dialog.dispose();
        AddMembersDetailDialog.instance = null;

    }
}
