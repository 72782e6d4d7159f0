package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.SalaryGenerationMessage;
import com.as.common.messages.ServerRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

/**
 * A payroll report whose rows are the data of the server's reply for it. Column 0 is the serial
 * number; the other columns are the cells of each row (a row sent as a list or an array), or what
 * a report reads from its own row type. The reply is kept so that refresh sends it again.
 * The rows Vector is the list the table panel is given, so it is refilled in place.
 */
abstract class PayrollReplyReport implements ReportTableModel {

    protected final PayrollManager payroll;
    protected final AsuiReportPanelTopComponent listView;
    protected final Vector rows = new Vector();
    protected Message request;
    private final String title;

    PayrollReplyReport(PayrollManager payroll, AsuiReportPanelTopComponent listView, String title) {
        this.payroll = payroll;
        this.listView = listView;
        this.title = title;
        this.listView.getTablePanel().setTableSource(this);
        this.listView.getTablePanel().setRows(this.rows);
    }

    /** The column headings after "S.No". */
    abstract String[] getDataColumns();

    @Override
    public String[] getColumnNames() {
        String[] data = getDataColumns();
        String[] names = new String[data.length + 1];
        names[0] = "S.No";
        System.arraycopy(data, 0, names, 1, data.length);
        return names;
    }

    @Override
    public int getVisibleColumnCount() {
        return getDataColumns().length + 1;
    }

    @Override
    public Class getcolumnClass(int column) {
        return column == 0 ? SerialNumberCellRenderer.class : Object.class;
    }

    @Override
    public Object getValueAt(int row, int column) {
        if (column == 0) {
            return row + 1;
        }
        return getCell(rows.elementAt(row), column - 1);
    }

    /** The value of data column index (0 = first column after S.No) of one row. */
    Object getCell(Object row, int index) {
        if (row instanceof List) {
            List cells = (List) row;
            return index < cells.size() ? cells.get(index) : "";
        }
        if (row instanceof Object[]) {
            Object[] cells = (Object[]) row;
            return index < cells.length ? cells[index] : "";
        }
        return index == 0 ? row : "";
    }

    /** The rows a reply carries. */
    Vector getReplyRows(Message message) {
        if (message instanceof ServerRequest) {
            return ((ServerRequest) message).getData();
        }
        if (message instanceof ReportRequestMessage) {
            return ((ReportRequestMessage) message).getData();
        }
        if (message instanceof SalaryGenerationMessage) {
            return ((SalaryGenerationMessage) message).getData();
        }
        return null;
    }

    @Override
    public void onMessage(Message message) {
        request = message;
        rows.clear();
        Vector data = getReplyRows(message);
        if (data != null) {
            rows.addAll(data);
        }
        listView.getTablePanel().setRows(rows);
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
        return title;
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
        if (request != null) {
            payroll.sendMessage(request);
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }
}
