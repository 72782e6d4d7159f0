/*
 * Handles the Delete item of the vehicle list's popup menu. If a table row is selected, it sends a
 * deletion request for that row's vehicle id through the shared client data cache; if none is
 * selected, it warns the user. The table itself changes only when the model's vehicleDeleted
 * callback runs later.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.VehicleMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

// Vehicle Deletion
final class DeleteActionListener2 implements ActionListener {
    /**
     * This is the owning VehicleListModel; its package-private rows vector and table are read
     * directly to find the selected vehicle.
     */
    private VehicleListModel model;

    DeleteActionListener2(final VehicleListModel model) {
        this.model = model;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        if (evt.getSource() instanceof JMenuItem) {
            final JMenuItem _m = (JMenuItem) evt.getSource();
            // The menu text is compared without regard to case, so any other menu item that fires
            // this listener is ignored.
            if (_m.getText().equalsIgnoreCase("Delete")) {
                // A negative selected-row index means no row is selected; returning here keeps
                // that index away from rows.elementAt below.
                if (this.model.table.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showWarning(this.model.table, "please select a row first.");
                    return;
                }
                // Sends a new VehicleMessage that carries only the id, module "SOC" and the deletion
                // flag. No row is removed here; removal happens in onVehicleDeleted.
                final VehicleMessage vehicle = new VehicleMessage();
                // The selected row index is used directly on rows, which is the same vector the
                // model hands to the table through setRows.
                vehicle.setId(((VehicleMessage) this.model.rows.elementAt(this.model.table.getTable().getSelectedRow())).getId());

                vehicle.setModuleName("SOC");
                vehicle.setDeletionRequest(true);
                ClientDataCache.getInstance().sendRequest(vehicle);
            }
        }
    }
}
