/*
 * Handles the Add button of RelationMasterDialog: it rejects a blank or already known relation
 * name with a message; otherwise it sends a new RelationMessage for module SOC through
 * ClientDataCache and disables Add until the dialog's callbacks enable it again.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.RelationMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddActionListener implements ActionListener {
    private RelationMasterDialog target;

    AddActionListener(RelationMasterDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Acts only when the event source is the dialog's add button and the button's label is
        // Add.
        if (event.getSource() == target.addButton && target.addButton.getText() == "Add") {
            if (target.relationField.getText().trim().length() == 0) {
                MessageDialogs.showMessage(target, "Relation cannot be left Empty");
                return;
            } else {
                String symbol = target.relationField.getText().trim();
                // The name is trimmed before the lookup, so " Father " clashes with a stored
                // "Father"; an empty map skips the lookup and counts as no clash.
                if (!target.controller.relationsByName.isEmpty() ? target.controller.relationsByName.containsKey(symbol) : false) {
                    MessageDialogs.showMessage(target, "Relation already exist");
                    return;
                } else {
                    RelationMessage nRelation = new RelationMessage();
                    nRelation.setName(target.relationField.getText().trim());
                    nRelation.setModuleName("SOC");
                    ClientDataCache.getInstance().submitRequest(nRelation);
                    // Keeps the same name from being sent twice until relationEntered,
                    // relationEntryFailed or relationNameExists in the dialog enables Add again.
                    target.addButton.setEnabled(false);
                }
            }
        }
    }
}
