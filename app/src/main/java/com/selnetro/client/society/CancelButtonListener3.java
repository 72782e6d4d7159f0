/*
 * Closes the occupation dialog after the user confirms. It clears the entry field, empties the
 * shared occupations list and shows it, restores the add button's label, and re-enables the table
 * and buttons. It then unregisters the dialog's occupation listener and disposes of the window.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CancelButtonListener3 implements ActionListener {

    private OccupationMasterDialog owner;

    CancelButtonListener3(OccupationMasterDialog occupationMasterDialog) {
        this.owner = occupationMasterDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int flag;
        flag = MessageDialogs.showConfirmDialog(this.owner, "Do you want to close this form", "Cancel");
        // Nothing is reset or closed unless the user answers yes.
        if (flag == JOptionPane.YES_OPTION) {
            this.owner.occupationField.setText("");
            // The label goes back to Add because AddButtonListener2 sends a request only while the
            // label reads Add.
            this.owner.addButton.setText("Add");
            // A null list is not cleared and reaches setData as null.
            if (this.owner.occupations != null) {
                this.owner.occupations.clear();
            }
            this.owner.occupationTable.setData(this.owner.occupations);
            this.owner.occupationTable.setEnabled(true);
            this.owner.addButton.setEnabled(true);
            this.owner.deleteButton.setEnabled(true);

            String moduleName = "Occupation_Master";
            // This must be the same key the dialog registered under in its constructor.
            ClientDataCache.getInstance().removeOccupationListener(moduleName);
            // The listener is removed before disposal, so the closed dialog is no longer held
            // under that key.
            this.owner.dispose();
        }
    }
}
