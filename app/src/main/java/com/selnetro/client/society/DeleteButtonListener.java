/*
 * Turns the selected row of the occupation dialog's table into a deletion request. The listed
 * OccupationMessage itself is marked for deletion, given module "SOC" and its current name as old
 * name, and then submitted.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.OccupationMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener implements ActionListener {

    private OccupationMasterDialog owner;

    DeleteButtonListener(OccupationMasterDialog occupationMasterDialog) {
        this.owner = occupationMasterDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {

        try {
            // A negative index means no row is selected, so the user is told and nothing is
            // submitted.
            if (this.owner.occupationTable.getSelectedRowIndex() < 0) {
                MessageDialogs.showMessage(this.owner, "Please select a row frst.");
                return;
            } else {
                // The table row index is used directly as the index into occupations, which
                // matches the row order that OccupationMasterDialog.getValueAt serves.
                OccupationMessage occupation = (OccupationMessage) this.owner.occupations.elementAt(this.owner.occupationTable.getSelectedRowIndex());
                occupation.getId();
                occupation.setModuleName("SOC");
                occupation.setDeletionRequest(true);
                occupation.setOldName(occupation.getName());
                ClientDataCache.getInstance().submitRequest(occupation);
                this.owner.occupationTable.setEnabled(false);
            }
        } catch (Exception e) {
            // Any exception, such as an index past the end of the vector, is reported only as a
            // generic failure message.
            MessageDialogs.showMessage(this.owner, "The Delete operation Cannot be performed");
        }
    }
}
