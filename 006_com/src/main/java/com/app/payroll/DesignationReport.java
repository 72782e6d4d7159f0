package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * The payroll designations as a list.
 * The rows Vector is the list the table panel is given, so it is refilled in place.
 */
final class DesignationReport implements ReportTableModel {

    private final PayrollManager payroll;
    private final AsuiReportPanelTopComponent listView;
    private final Vector rows = new Vector();

    DesignationReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        this.payroll = payroll;
        this.listView = listView;
        this.listView.getTablePanel().setTableSource(this);
        reloadRows();
        this.listView.getTablePanel().setRows(this.rows);
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Designation"};
    }

    @Override
    public int getVisibleColumnCount() {
        return 2;
    }

    @Override
    public Class getcolumnClass(int column) {
        Class[] values = new Class[]{SerialNumberCellRenderer.class, String.class};
        return values[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        com.as.common.messages.Designation item = (com.as.common.messages.Designation) rows.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return item.getName();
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
        return "Designation List";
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
    }

    @Override
    public void getAddBtnAction() {
    }

    /** The designations the session holds. */
    private void reloadRows() {
        rows.clear();
        if (ClientDataCache.getInstance().getDesignationList() != null) {
            rows.addAll(ClientDataCache.getInstance().getDesignationList());
        }
    }
}
