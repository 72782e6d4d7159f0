/*
 * Table model and vehicle listener for the vehicle list report. Rows come from the last
 * MasterListResponse passed to onMessage, and the table stays empty until one arrives. At
 * construction the model becomes the table's data source, attaches DeleteActionListener2 to the
 * popup menu under code 403, and registers with SocietyMessageHandler as Report_Vehicle_Master, so
 * that vehicleDeleted and vehicleDeletionFailed can reach it after a delete request.
 * vehicleDeleted removes the vehicle by id from both the handler's list and the rows.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.messages.ParkingMessage;
import com.as.common.messages.VehicleMessage;
import com.as.common.messages.MasterListResponse;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.VehicleListener;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;

final class VehicleListModel implements ReportTableModel, VehicleListener {

    /**
     * Package-private so that DeleteActionListener2 can read the selected VehicleMessage; the same
     * Vector instance is reused across reloads.
     */
    Vector rows;
    SocietyMessageHandler controller;
    AsuiReportPanelTopComponent table;
    /**
     * Null until the first MasterListResponse arrives; reloadVehicles treats null as an empty
     * list.
     */
    private MasterListResponse vehicleList;
    private ActionListener deleteListener;

    public VehicleListModel(final SocietyMessageHandler cntrlr, final AsuiReportPanelTopComponent table) {
        this.deleteListener = new DeleteActionListener2(this);
        this.controller = cntrlr;
        ClientDataCache.getInstance();
        (this.table = table).getTable().setDataSource(this);
        // No response has been stored yet at this point, so this first call gives the table an
        // empty row set.
        this.reloadVehicles();
        ToolbarRegistry.getInstance().register(403, this.table.getTable().getPopupMenu(), this.deleteListener);
        // Registered last, after the table and rows are in place.
        this.controller.addVehicleListener("Report_Vehicle_Master", this);
    }

    public final void applyOption(final int val) {
    }

    public final void applyFlag(final Boolean val) {
    }

    public final void onReset() {
    }

    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    public final void onMessage(final Message e) {
        // Only a MasterListResponse replaces the stored list; any other event still triggers a
        // reload from the list already held.
        if (e instanceof MasterListResponse) {
            this.vehicleList = (MasterListResponse) e;
        }
        this.reloadVehicles();
    }

    public final boolean showTotalForColumn(final int column_index) {
        return false;
    }

    public final String[] getColumnNames() {
        return new String[] {"S.no", "Reg No.", "Type", "Vehicle Make", "Color", "Parking No"};
    }

    public final boolean isCellEditable(final int row_index, final int column_index) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 6;
    }

    public final Class getcolumnClass(final int column_index) {
        // Column 0 is declared as Integer, matching the boxed row_index + 1 that getValueAt
        // returns for it. Any index past 5 throws.
        return new Class[] {Integer.class, String.class, String.class, String.class, String.class, String.class}[column_index];
    }

    public final Object getValueAt(final int row_index, final int column_index) {
        // Text columns turn null fields into an empty string. Column 5 looks up the parking id in
        // the handler's entries-by-id map, and an id of 0 or less, or an id not in the map, shows
        // an empty string. Example: parkingId 7 with an entry in the map shows that entry's
        // parking number.
        if (row_index >= 0 && row_index < this.rows.size()) {
            final VehicleMessage ggp = (VehicleMessage) this.rows.elementAt(row_index);
            switch (column_index) {
                case 0:
                    return row_index + 1;
                case 1:
                    if (ggp.getRegistrationNo() != null) {
                        return ggp.getRegistrationNo();
                    }
                    return "";
                case 2:
                    if (ggp.getType() != null) {
                        return ggp.getType();
                    }
                    return "";
                case 3:
                    if (ggp.getMake() != null) {
                        return ggp.getMake();
                    }
                    return "";
                case 4:
                    if (ggp.getColor() != null) {
                        return ggp.getColor();
                    }
                    return "";
                case 5:
                    if (ggp.getParkingId() > 0L) {
                        if (this.controller.getEntriesById().get(ggp.getParkingId()) != null) {
                            return this.controller.getEntriesById().get(ggp.getParkingId()).getParkingNo();
                        }
                        return "";
                    }
                    return "";
            }
        }
        // A row outside the vector and a column other than 0 to 5 both end here and return an
        // empty string.
        return "";
    }

    public final void tableMouseClickedAction(final MouseEvent evt) {
    }

    public final void setTableAttributes() {
        this.table.getTable().setColumnWidth(0, 45, 45);
    }

    public final void refreshTable() {
        this.reloadVehicles();
    }

    public final String getReportTitle() {
        return "Vehicle List Report";
    }

    public final void setValueAt(final Object newValue, final int row_index, final int col_index) {
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    public final void getAddBtnAction() {
        // Gets the vehicle creation dialog from the handler's helper, centres it and shows it.
        final VehicleCreationDialog vehcleDialog = this.controller.getHelper().getVehicleCreationDialog(true);
        vehcleDialog.setLocation(ClientUtils.center(vehcleDialog.getSize()));
        vehcleDialog.setVisible(true);
    }

    private void reloadVehicles() {
        if (this.rows == null) {
            this.rows = new Vector();
        } else {
            this.rows.clear();
        }
        try {
            // The null check in the loop condition makes a missing list yield zero rows. Elements
            // are added unchanged, in the order of the response.
            for (int i = 0; this.vehicleList != null && i < this.vehicleList.getItems().size(); ++i) {
                final VehicleMessage veh = (VehicleMessage) this.vehicleList.getItems().elementAt(i);
                final VehicleMessage vehicle = new VehicleMessage();
                this.rows.add(veh);
            }
            this.table.getTable().setRows(this.rows);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void vehicleEntered(final VehicleMessage vehicle) {
    }

    @Override
    public final void vehicleEntryFailed(final VehicleMessage vehicle) {
    }

    @Override
    public final void vehicleNameExists(final VehicleMessage vehicle) {
    }

    @Override
    public final void vehicleDeleted(final VehicleMessage vehicle) {
        // The info message is shown before either list changes. rows is walked from its end, so
        // each removal leaves the lower indices still to be visited unchanged.
        MessageDialogs.showInfo(this.table, "Vehicle Deleted Successfully");
        for (int i = 0; i < this.controller.getVehicles().size(); ++i) {
            final VehicleMessage tmp = this.controller.getVehicles().elementAt(i);
            // The controller's list and rows are each searched by id, so their order may differ.
            if (tmp.getId() == vehicle.getId()) {
                this.controller.getVehicles().remove(i);
            }
        }
        for (int i = this.rows.size() - 1; i >= 0; --i) {
            if (((VehicleMessage) this.rows.elementAt(i)).getId() == vehicle.getId()) {
                this.rows.removeElementAt(i);
            }
        }
        // Hands the trimmed vector back to the table.
        this.table.getTable().setRows(this.rows);
    }

    @Override
    public final void vehicleDeletionFailed() {
        // Only a message is shown; rows and the handler's vehicle list are left as they were.
        MessageDialogs.showInfo(this.table, "Vehicle Deletion Failed");
    }

}
