/*
 * Supplies the rows, columns and popup actions for a read-only department table shown in an
 * AsuiReportPanelTopComponent. The constructor makes this object the table panel's data source,
 * copies the department list from ClientDataCache into rows and registers a popup handler;
 * refreshTable repeats the same cache copy and does not ask the server. Modify opens
 * DepartmentMasterDialog loaded with the first selected department, Delete sends that department
 * through FundMessageHandler, and the add button opens the same dialog with no record loaded.
 * getValueAt reads rows as DepartmentInfo, while the popup handler casts selected items to
 * DepartmentMessage.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.DepartmentInfo;
import com.as.common.Message;
import com.as.common.messages.DepartmentMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class DepartmentsReport implements ReportTableModel {

    private FundMessageHandler topComponent;
    private AsuiReportPanelTopComponent tableView = null;
    private Vector rows;
    /**
     * Popup commands are matched case-insensitively. Both branches act only on element 0 of the
     * selection, so with several rows selected only the first is modified or deleted. With nothing
     * selected they show a message instead.
     */
    private ActionListener actionHandler = e-> {
            if (e.getActionCommand() != null) {
                if (e.getActionCommand().equalsIgnoreCase("Modify")) {
                    if (tableView.getTablePanel().getSelectedItems().size() > 0) {
                        DepartmentMessage department = 
                                (DepartmentMessage) tableView.getTablePanel().getSelectedItems().elementAt(0);
                        DepartmentMasterDialog voucher = 
                                DepartmentMasterDialog.getInstance(topComponent);
                        // The mode is set before loadRecord so the dialog treats the loaded
                        // department as an edit rather than a new entry.
                        voucher.setMode("Modify_Dep");
                        voucher.loadRecord(department);
                        voucher.setLocation(ClientUtils.centerInScreen(voucher.getSize()));
                        voucher.setVisible(true);
                    } else {
                    MessageDialogs.showMessage(null, "Please select Atleast one row");
                    }
                } else if (e.getActionCommand().equalsIgnoreCase("Delete")) {
                    if (tableView.getTablePanel().getSelectedItems().size() > 0) {
                         DepartmentMessage department = 
                                (DepartmentMessage) tableView.getTablePanel().getSelectedItems().elementAt(0);
                        // The selected row object itself is relabelled in place with the delete
                        // key and module before being sent. No new message is built.
                        department.setMsg_key("DELETE_DEPARTMENT");
                        department.setModuleName("FUND");
                        topComponent.sendMessage(department);
                    } else {
                    MessageDialogs.showMessage(null, "Please select Atleast one row");
                    }

                }
            }
        };

    /**
     * setDataSource must run before loadDepartments, because setRows hands the data to a panel
     * that then asks this object for columns and values.
     */
    public DepartmentsReport(FundMessageHandler topComponent, AsuiReportPanelTopComponent view) {
        this.topComponent = topComponent;
        this.tableView = view;
        tableView.getTablePanel().setDataSource(this);
        loadDepartments();
        // Only the popup menu offers Modify and Delete; the panel's own button row is hidden.
        view.getButtonPanel().setVisible(false);

        // register listeners for the user actions
        ToolbarRegistry.getInstance().register(595, tableView.getTablePanel().getPopupMenu(), actionHandler);
    }

    /**
     * A null cache result becomes an empty list, so the table shows no rows rather than failing.
     * The same rows Vector is cleared and refilled on each call instead of being replaced.
     */
    private void loadDepartments() {
        Vector temp = ClientDataCache.getInstance().getDepartments();
        if (temp == null) {
            temp = new Vector();
        }
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }
        rows.addAll(temp);
        tableView.getTablePanel().setRows(rows);
    }

    /**
     * Only the serial-number column gets a total.
     */
    public final boolean showTotalForColumn(int col) {
        if (col == 0) {
            return true;
        }
        return false;
    }

    public final String[] getColumnNames() {
        final String[] column = new String[] { "S/No.", "Department Name", 
        "Manager Name", "Contact No.", 
        "Email Id" };
        return column;
    }

    public final boolean isCellEditable(int param, int colindex) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 5;
    }

    public final Class getcolumnClass(int col) {
        final Class[] classes = new Class[] {SerialNumberCellRenderer.class, 
        String.class, String.class, String.class, 
        String.class, String.class };
        return classes[col];
    }

    /**
     * Column 0 is a 1-based position rather than stored data, for example rowindex 0 shows 1. An
     * unknown column index yields an empty string.
     */
    public final Object getValueAt(int rowindex, int colindex) {
        DepartmentInfo be = (DepartmentInfo) rows.elementAt(rowindex);
        switch (colindex) {
        case 0:
            return rowindex + 1;
        case 1:
            return be.getDepartmentName();
        case 2:
            return be.getManagerName();
        case 3:
            return be.getContactNo();
        case 4:
            return be.getEmailId();
        }
        return "";
    }

    public final void tableMouseClickedAction(MouseEvent me) {
    }

    public final void setTableAttributes() {
        tableView.getTablePanel().setColumnWidth(0, 45, 45);

    }

    public final void refreshTable() {
        loadDepartments();
    }

    public final String getReportTitle() {
        return "Departments Report";
    }

    public final void setValueAt(Object value, int row, int column) {
    }

    public final String getParentName() {
        return this.getClass().getName();
    }

    public final void onCountChanged(int count) {
    }

    public final void onFlagChanged(Boolean newFlag) {
    }

    public final void clearState() {
    }

    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    public final void onMessageReceived(Message selectionHolder) {
    }

    /**
     * Unlike Modify, no mode is set and no record is loaded before the dialog is shown.
     */
    public final void getAddBtnAction() {

        DepartmentMasterDialog voucher = 
            DepartmentMasterDialog.getInstance(topComponent);
        voucher.setLocation(ClientUtils.centerInScreen(voucher.getSize()));
        voucher.setVisible(true);
    }

}
