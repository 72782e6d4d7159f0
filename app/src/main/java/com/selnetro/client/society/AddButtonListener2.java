/*
 * Handles the occupation dialog's Add button. It builds an OccupationMessage from the trimmed
 * field text with module "SOC", submits it through ClientDataCache and disables Add until
 * OccupationMasterDialog.handleAddResponse enables it again.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.OccupationMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener2 implements ActionListener {

    private OccupationMasterDialog owner;

    AddButtonListener2(OccupationMasterDialog occupationMasterDialog) {
        this.owner = occupationMasterDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {

        if (evt.getSource() == this.owner.addButton && this.owner.addButton.getText() == "Add") {
            // Text that is only whitespace, such as "   ", trims to length 0, so it is rejected
            // with a message and nothing is submitted.
            if (this.owner.occupationField.getText().trim().length() == 0) {
                MessageDialogs.showMessage(this.owner, "Occupation cannot be left Empty");
                return;
            }

            OccupationMessage occupation = new OccupationMessage();
            occupation.setName(this.owner.occupationField.getText().trim());
            occupation.setModuleName("SOC");
            ClientDataCache.getInstance().submitRequest(occupation);
            this.owner.addButton.setEnabled(false);
        }

    }
}
