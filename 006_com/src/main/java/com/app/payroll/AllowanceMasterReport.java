package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * The payroll allowances and deductions (pay components) as a list.
 * The rows Vector is the list the table panel is given, so it is refilled in place.
 */
final class AllowanceMasterReport implements ReportTableModel {

    private final PayrollManager payroll;
    private final AsuiReportPanelTopComponent listView;
    private final Vector rows = new Vector();

    AllowanceMasterReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        this.payroll = payroll;
        this.listView = listView;
        this.listView.getTablePanel().setTableSource(this);
        reloadRows();
        this.listView.getTablePanel().setRows(this.rows);
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"S.No", "Name", "Code", "Type", "First Charge", "Second Charge"};
    }

    @Override
    public int getVisibleColumnCount() {
        return 6;
    }

    @Override
    public Class getcolumnClass(int column) {
        Class[] values = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, java.math.BigDecimal.class, java.math.BigDecimal.class};
        return values[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        com.as.common.messages.ChargeRecord item = (com.as.common.messages.ChargeRecord) rows.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return item.getName();
            case 2:
                return item.getCode();
            case 3:
                return item.isAddition() ? "Allowance" : "Deduction";
            case 4:
                return item.getFirstCharge();
            case 5:
                return item.getSecondCharge();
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
        return "Allowance Master List";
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

    /** The pay components the session holds. */
    private void reloadRows() {
        rows.clear();
        if (ClientDataCache.getInstance().getCharges() != null) {
            rows.addAll(ClientDataCache.getInstance().getCharges());
        }
    }
}
