/*
 * Asks for confirmation before closing the relation dialog, and acts only when the answer is
 * option 0; any other answer leaves the form untouched.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
    private RelationMasterDialog target;

    CancelActionListener(RelationMasterDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int n = MessageDialogs.showConfirm(target, "Do you want to close this form", "Cancel");

        switch (n) {

        case 0:
            // Resets the field, the button label, the rows and the enabled states, then drops the
            // Relation_Master listener registration before disposing the dialog.
            target.relationField.setText("");
            target.addButton.setText("Add");
            if (target.rows != null && target.rows.size() != 0)
                target.rows.clear();

            target.relationTable.setEnabled(true);
            target.addButton.setEnabled(true);
            target.deleteButton.setEnabled(true);
            ClientDataCache.getInstance().removeRelationListener("Relation_Master");
            target.dispose();

        }
    }
}
