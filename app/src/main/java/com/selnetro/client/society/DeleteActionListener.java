/*
 * Handles the Delete button of RelationMasterDialog. With no table row selected, it only shows a
 * message. Otherwise it copies the selected row's id and name into a new RelationMessage, flags it
 * as a deletion request for module SOC and submits it through ClientDataCache. It then disables
 * Delete until relationDeleted or relationDeletionFailed in the dialog enables it again.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.RelationMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteActionListener implements ActionListener {
    private RelationMasterDialog target;

    DeleteActionListener(RelationMasterDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (target.relationTable.getSelectedRow() < 0) {
            MessageDialogs.showMessage(target, "Please select a row first Then try");
            return;
        } else {
            RelationMessage nRelation = new RelationMessage();
            RelationMessage erow = (RelationMessage) target.rows.elementAt(target.relationTable.getSelectedRow());
            nRelation.setId(erow.getId());
            nRelation.setName(erow.getName());
            nRelation.setDeletionRequest(true);
            nRelation.setModuleName("SOC");
            ClientDataCache.getInstance().submitRequest(nRelation);
            target.deleteButton.setEnabled(false);
        }
    }
}
