/*
 * refreshTable asks for the parking master list. onMessage keeps the most recent
 * MasterListResponse and calls loadParkings, which copies its items into the parkings vector and
 * hands that vector to the panel's table. getValueAt serves the rows, resolving the Allotted
 * column through the controller. ParkingDeleteListener reads parkings and tablePanel to build
 * delete requests, and getAddBtnAction opens the parking master dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.MasterListRequest;
import com.as.common.messages.MasterListResponse;
import com.as.common.messages.ParkingMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Feeds a AsuiReportPanelTopComponent with the parkings from the last MasterListResponse and handles its popup
 * delete.
 */
final class ParkingTableModel implements ReportTableModel {

    Vector parkings;
    SocietyMessageHandler controller;
    AsuiReportPanelTopComponent tablePanel;
    private MasterListResponse parkingResponse;

    /**
     * At construction parkingResponse is still null, so loadParkings leaves parkings empty without
     * calling setData, and rows appear only once onMessage receives a response.
     */
    public ParkingTableModel(SocietyMessageHandler controller, AsuiReportPanelTopComponent tablePanel) {
        this.controller = controller;

        ClientDataCache.getInstance();
        this.tablePanel = tablePanel;
        this.tablePanel.getTable().setDataSource(this);

        this.loadParkings();
        // attach the delete handler to the table's popup menu
        ToolbarRegistry.getInstance().register(306, this.tablePanel.getTable().getPopupMenu(), this.menuListener);
    }
    /**
     * Although it is written after the constructor, this initializer runs before the constructor
     * body, so menuListener is already set when the constructor registers it.
     */
    private ActionListener menuListener = new ParkingDeleteListener(this);

    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public void onToggle(Boolean on) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    public boolean showTotalForColumn(int column) {
        return false;
    }

    public String[] getColumnNames() {
        String[] columnNames = {"S.no", "Parking", "Allotted"};
        return columnNames;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 3;
    }

    public Class getcolumnClass(int column) {
        Class[] types = {SerialNumberCellRenderer.class, String.class, String.class};
        return types[column];
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < this.parkings.size()) {
            ParkingMessage tpiParking = (ParkingMessage) this.parkings.elementAt(rowIndex);
            switch (columnIndex) {
                case 0:
                    return (rowIndex + 1);
                case 1:
                    return tpiParking.getName();
                case 2:
                    // The Allotted column looks up the stored allotted id through the controller's
                    // getBillById and shows that object's display name.
                    return this.controller.getBillById(tpiParking.getAllottedId()).getDisplayName();

                default:
                    return "";
            }

        } else {
            return "";
        }
    }

    public void tableMouseClickedAction(MouseEvent e) {
    }

    public void setTableAttributes() {
        this.tablePanel.getTable().setColumnWidth(0, 45, 45);
    }

    public void refreshTable() {
        MasterListRequest tpiParkings = new MasterListRequest();
        tpiParkings.setMasterType("PARKING");

        // The request uses master type "PARKING", id 0 and module "SOC". This method only submits
        // it, and the table changes only when onMessage runs afterwards.
        tpiParkings.setId(0L);
        tpiParkings.setModuleName("SOC");
        ClientDataCache.getInstance().submitRequest(tpiParkings);
    }

    public String getReportTitle() {
        return "Parking List Report";
    }

    public void setValueAt(Object tableObject, int rowIndex, int columnIndex) {
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void getAddBtnAction() {
        // The dialog comes from the controller's helper and is centred on screen using its own
        // size before it is shown.
        ParkingMasterDialog parkingMaster = this.controller.getHelper().getParkingMasterDialog(true);
        parkingMaster.setLocation(ClientUtils.centerInScreen(parkingMaster.getSize()));
        parkingMaster.setVisible(true);
    }

    /**
     * Each item is copied into a new ParkingMessage with only its name, allotted id and id. A
     * response with 4 items gives 4 rows, but if copying one item throws, that item is skipped and
     * 3 rows remain.
     */
    private void loadParkings() {
        if (this.parkings == null) {
            this.parkings = new Vector();
        } else {
            this.parkings.clear();
        }

        if (this.parkingResponse == null) {
            return;
        }

        try {
            for (int i = 0; i < this.parkingResponse.getItems().size(); i++) {
                ParkingMessage tpiParking = (ParkingMessage) this.parkingResponse.getItems().elementAt(i);
                ParkingMessage tpiParkingDto = new ParkingMessage();

                try {
                    tpiParkingDto.setName(tpiParking.getName());
                    tpiParkingDto.setAllottedId(tpiParking.getAllottedId());
                    tpiParkingDto.setId(tpiParking.getId());
                    this.parkings.add(tpiParkingDto);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            this.tablePanel.getTable().setData(this.parkings);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Other message types do not replace the stored response but still trigger a reload, which
     * rebuilds the same rows from the last stored response.
     */
    public void onMessage(Message event) {
        if (event instanceof MasterListResponse) {
            this.parkingResponse = (MasterListResponse) event;
        }

        this.loadParkings();
    }
}
