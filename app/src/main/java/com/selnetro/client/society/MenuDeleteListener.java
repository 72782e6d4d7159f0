/*
 * Handles the popup-menu items of the relation table. A Delete item sends the same deletion
 * request as the Delete button, built from the selected row's id and name. A Modify item and any
 * source that is not a JMenuItem are ignored.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.RelationMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuDeleteListener implements ActionListener {
    private RelationMasterDialog target;

    MenuDeleteListener(RelationMasterDialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Events not raised by a JMenuItem are dropped here, so the cast below cannot fail.
        if (!(event.getSource() instanceof JMenuItem))
            return;

        JMenuItem mitem = (JMenuItem) event.getSource();

        // Labels are matched after trimming and ignoring case, so " delete " also triggers the
        // deletion branch.
        if (mitem.getText().trim().equalsIgnoreCase("Modify"))
            return;

        if (mitem.getText().trim().equalsIgnoreCase("Delete")) {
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
                // Disables the dialog's Delete button rather than the menu item, so Delete stays
                // off until relationDeleted or relationDeletionFailed enables it.
                target.deleteButton.setEnabled(false);
            }
        }
    }
}
