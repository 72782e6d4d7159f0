/*
 * Handles the members button of the group dialog by passing that dialog's current memberNames to
 * the shared AddMembersDetailDialog.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the shared AddMembersDialog, preloaded with the current ";"-separated member names.
 */
final class NoOfMembersListener implements ActionListener {

    private EnterPoolMoneyGroupDialog dialog;

    NoOfMembersListener(EnterPoolMoneyGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // memberNames is read on each click, so names set later by setMembers or loadGroup are
        // passed.
        AddMembersDetailDialog add_member;
        (add_member = AddMembersDetailDialog.getInstance()).loadMembers(dialog.memberNames);
    }
}
