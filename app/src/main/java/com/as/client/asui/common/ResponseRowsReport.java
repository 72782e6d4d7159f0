package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * The report models ClientDataCache.createReport builds for its built-in report names: a read-only
 * table (serial number, then the report's columns) over rows the server sends to the report
 * window (the data of the reply, AsuiReportPanelTopComponent.setResponse -> onMessage) or rows the
 * context holds. A row that is a Vector gives its cells in column order; any other row is
 * shown through cell(row, col) of the report.
 */
public abstract class ResponseRowsReport implements ReportTableModel {

    protected final ClientDataCache context;
    protected final AsuiReportPanelTopComponent view;
    private final String title;
    private final String[] columns;
    protected Vector rows = new Vector();

    protected ResponseRowsReport(ClientDataCache context, AsuiReportPanelTopComponent view, String title, String... columns) {
        this.context = context;
        this.view = view;
        this.title = title;
        this.columns = new String[columns.length + 1];
        this.columns[0] = "S.No";
        System.arraycopy(columns, 0, this.columns, 1, columns.length);
        view.setReportTitle(title);
        view.getTable().setDataSource(this);
    }

    /** The cell of a row that is not a Vector; col counts from 1 (the first report column). */
    protected Object cell(Object row, int col) {
        return col == 1 ? row : "";
    }

    @Override
    public String[] getColumnNames() {
        return columns;
    }

    @Override
    public int getVisibleColumnCount() {
        return columns.length;
    }

    @Override
    public Class getcolumnClass(int index) {
        return index == 0 ? SerialNumberCellRenderer.class : Object.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (col == 0) {
            return row + 1;
        }
        Object r = rows.elementAt(row);
        if (r instanceof Vector) {
            Vector cells = (Vector) r;
            return col - 1 < cells.size() ? cells.elementAt(col - 1) : "";
        }
        return cell(r, col);
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    @Override
    public boolean showTotalForColumn(int col) {
        return false;
    }

    @Override
    public String getReportTitle() {
        return title;
    }

    @Override
    public String getParentName() {
        return "Reports";
    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
        view.getTable().setRows(rows);
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }

    /** The rows of the server's reply (its data, else its rows). */
    @Override
    public void onMessage(Message message) {
        if (message instanceof AttribRelRequest) {
            AttribRelRequest reply = (AttribRelRequest) message;
            Vector data = reply.getData() != null ? reply.getData() : reply.getRows();
            rows = data != null ? data : new Vector();
        }
    }
}
