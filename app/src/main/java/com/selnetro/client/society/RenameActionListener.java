/*
 * Handles the Rename item of the tower list's popup menu. It takes the selected AccountGroup and
 * loads the ModifyController singleton with that group's old name, the Change_Group mode, type
 * code 43 and the items of the group the handler finds under the same name. Nothing is shown or
 * sent here.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.AccountGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class RenameActionListener implements ActionListener {
    private TowerListModel model;

    RenameActionListener(final TowerListModel model) {
        this.model = model;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        if (evt.getSource() instanceof JMenuItem) {
            final JMenuItem item = (JMenuItem) evt.getSource();
            // The label is trimmed before the case-insensitive comparison, so spaces around the
            // menu text still match.
            if (item.getText().trim().equalsIgnoreCase("Rename")) {
                if (this.model.table.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showWarning(this.model.table,
                            "Please Select a row first");
                    return;
                }
                final AccountGroup objectToRename = (AccountGroup) this.model.rows.elementAt(this.model.table.getTable().getSelectedRow());
                final ModifyController modifyController = ModifyController.getInstance();
                modifyController.setOldName(objectToRename.getName());

                // The group is looked up again by name in the handler, and the result's items are
                // passed on rather than the row object's. This lookup must find a group, because
                // getItems is called on the result without a null check.
                final AccountGroup parent = this.model.controller.getGroupByName(objectToRename.getName());

                modifyController.setMode("Change_Group");
                modifyController.setTypeCode(43);

                modifyController.setItems(parent.getItems());
            }
        }
    }
}
