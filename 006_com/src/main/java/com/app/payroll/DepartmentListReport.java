package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * The payroll departments as a list: pay per day, weekly off day, shift hours and contacts of each.
 * The rows Vector is the list the table panel is given, so it is refilled in place.
 */
final class DepartmentListReport implements ReportTableModel {

    private final PayrollManager payroll;
    private final AsuiReportPanelTopComponent listView;
    private final Vector rows = new Vector();

    DepartmentListReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        this.payroll = payroll;
        this.listView = listView;
        this.listView.getTablePanel().setTableSource(this);
        reloadRows();
        this.listView.getTablePanel().setRows(this.rows);
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Department", "Basic Per Day", "HRA Per Day", "Off Day", "Shift Hours", "Address", "Contacts", "Email"};
    }

    @Override
    public int getVisibleColumnCount() {
        return 9;
    }

    @Override
    public Class getcolumnClass(int column) {
        Class[] values = new Class[]{SerialNumberCellRenderer.class, String.class, java.math.BigDecimal.class, java.math.BigDecimal.class, Object.class, Object.class, String.class, String.class, String.class};
        return values[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        com.as.common.DataItem item = (com.as.common.DataItem) rows.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return item.getName();
            case 2:
                return item.getBasicPerDay();
            case 3:
                return item.getHraPerDay();
            case 4:
                return item.getOffDay();
            case 5:
                return item.getShiftHours();
            case 6:
                return item.getAddress();
            case 7:
                return item.getContacts();
            case 8:
                return item.getEmail();
            default:
                return "";
        }
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public boolean showTotalForColumn(int column) {
        return column == 0;
    }

    @Override
    public String getReportTitle() {
        return "Department List";
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void setTableAttributes() {
        listView.getTablePanel().setColumnWidth(0, 45, 45);
    }

    @Override
    public void refreshTable() {
        reloadRows();
        listView.getTablePanel().setRows(rows);
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
        // A double click opens the department in the department master for modification.
        if (event.getClickCount() == 2 && listView.getTablePanel().getSelectedRow() >= 0) {
            DepartmentMaster master = DepartmentMaster.getInstance();
            master.open("Modify_Dep");
            master.loadDepartment((com.as.common.DataItem) rows.elementAt(listView.getTablePanel().getSelectedRow()), false);
        }
    }

    @Override
    public void getAddBtnAction() {
        DepartmentMaster.getInstance().open("");
    }

    /** The departments the session holds. */
    private void reloadRows() {
        rows.clear();
        if (ClientDataCache.getInstance().getDepartments() != null) {
            rows.addAll(ClientDataCache.getInstance().getDepartments());
        }
    }
}
