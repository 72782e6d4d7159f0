/*
 * Shows a service call history as a sortable nine-column table. onMessage takes the CallRecord
 * list carried by a CrmEvent, copies it into a fresh rows vector and hands that vector to the
 * table panel, which reads each cell back through getValueAt. Building the model resets the table,
 * turns sorting on and centers the window.
 */
package com.as.crm;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.CallRecord;
import com.as.common.messages.CrmEvent;
import com.as.common.utils.AppHelper;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Report of the service call history.
 *
 */
public final class ServiceHistoryTableModel implements ReportTableModel {

    /**
     * Panel this model is installed in, fixed at construction.
     */
    private final AsuiReportPanelTopComponent reportView;
    /**
     * Null until the first CrmEvent arrives, then replaced by a new vector with each one.
     */
    private Vector rows;

    public ServiceHistoryTableModel(CrmMessageHandler owner, AsuiReportPanelTopComponent reportView) {
        ClientDataCache.getInstance().getValueParser();
        this.reportView = reportView;
        this.reportView.getTablePanel().setTableModel(this);
        this.reportView.setLocation(ClientUtils.centerOnScreen(this.reportView.getSize()));
        this.reportView.getTablePanel().resetTable();
        this.reportView.getTablePanel().setSortingEnabled(true);
    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void onToggle(Boolean isChecked) {
    }

    @Override
    public void onActivate() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Set the report received from server.
     *
     * @param message report received from server.
     */
    @Override
    public void onMessage(Message message) {
        if (message instanceof CrmEvent) {
            // A new vector per message, so rows of an earlier report never mix with the new ones.
            rows = new Vector();
            addRecords((CrmEvent) message);
            // setRows receives the filled vector only after every record has been added.
            reportView.getTablePanel().setRows(rows);
        }
    }

    private void addRecords(CrmEvent serviceHistory) {

        // The typed for-each expects every element of the event's data list to be a CallRecord;
        // any other element type fails with ClassCastException.
        Vector<CallRecord> oredrs = serviceHistory.getDataList();
        for (CallRecord call : oredrs) {
            rows.add(call);
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        if (column == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the nine entries in getColumnNames and getcolumnClass.
        return 9;
    }

    @Override
    public Class getcolumnClass(int column) {
        // A column of 9 or more throws ArrayIndexOutOfBoundsException.
        Class[] columnClass = {SerialNumberCellRenderer.class, java.util.Date.class, Integer.class, String.class, String.class, String.class, String.class, String.class, String.class};
        return columnClass[column];
    }

    @Override
    public String[] getColumnNames() {
        String[] columnName = {"S/No.", "Date", "Time", "Duration", "Customer", "Customer No.", "Problem", "Solution", "Picked by"};
        return columnName;
    }

    @Override
    public Object getValueAt(int row, int col) {
        CallRecord call = (CallRecord) rows.elementAt(row);

        switch (col) {
            case 0:
                // Serial numbers count from 1: row 0 shows 1.
                return row + 1;
            case 1:
                return call.getCallDate();
            case 2:
                // getStartTime is turned into a Date as milliseconds since the epoch and passed to
                // AppHelper.formatTime.
                return AppHelper.formatTime(new Date(call.getStartTime()));
            case 3:
                return call.getDuration();
            case 4:
                return call.getCustomer();
            case 5:
                // The Customer No. column shows the record's member number.
                return call.getMemberNumber();
            case 6:
                return call.getProblem();
            case 7:
                return call.getSolution();
            case 8:
                return call.getPickedBy();
            default:
                return null;

        }

    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public String getReportTitle() {
        return null;
    }

    @Override
    public void setValueAt(Object o, int i, int i1) {
    }

    @Override
    public String getParentName() {
        return this.getClass().getName();
    }
    

}
