/*
 * Handles clicks on the apartment type table's popup menu, choosing the action by the clicked
 * item's text. "Modify" opens the apartment master dialog loaded with the selected type, and
 * "Delete" submits a deletion request for it. The listener reads the parent report's
 * package-visible panel, rows and controller fields, so it acts only on the report that created
 * it.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.ApartmentType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ApartmentTypeMenuListener implements ActionListener {
    private ApartmentTypeReport parent;

    ApartmentTypeMenuListener(ApartmentTypeReport plr) {
        this.parent = plr;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        if (ae.getSource() instanceof JMenuItem) {
            JMenuItem menu = (JMenuItem) ae.getSource();
            // Items are matched on their visible text, ignoring case; any other text, or a source
            // that is not a menu item, does nothing.
            if (menu.getText().equalsIgnoreCase("Modify")) {
                // A negative selected index means no row is selected, so a message is shown
                // instead.
                if (this.parent.panel.getTableView().getTable().getSelectedRow() >= 0) {
                    // The table's selected index is used directly as the index into the report's
                    // rows vector.
                    ApartmentType apt = (ApartmentType)
                            this.parent.rows.elementAt(this.parent.panel.getTableView().getTable()
                                    .getSelectedRow());
                    ApartmentMasterDialog dialog = this.parent.controller
                            .getHelper().getApartmentMasterDialog(true);
                    dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
                    dialog.loadForEdit(apt);
                    dialog.setTitle("Appartment Type : www.vendor.example");
                    dialog.setVisible(true);
                } else {
                    MessageDialogs
                            .showMessage(this.parent.panel,
                                    "Please select at least one row");
                }
            } else if (menu.getText().equalsIgnoreCase("Delete")) {
                if (this.parent.panel.getTableView().getTable().getSelectedRow() >= 0) {
                    ApartmentType apt = (ApartmentType)
                            this.parent.rows.elementAt(this.parent.panel.getTableView().getTable()
                                    .getSelectedRow());
                    // The request carries only the id, the name, the deletion flag and module
                    // "SOC". The local list is not changed here; removing the row is left to the
                    // report's appartmentTypeDeleted handler.
                    ApartmentType mst = new ApartmentType();
                    mst.setId(apt.getId());
                    mst.setName(apt.getName());
                    mst.setDeletionRequest(true);
                    mst.setModuleName("SOC");
                    ClientDataCache.getInstance().submitRequest(mst);
                } else {
                    MessageDialogs
                            .showMessage(this.parent.panel,
                                    "Please select at least one row");
                }
            }
        }
    }
}
