package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.FeeMonthMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * An institute report shown in the report window: the rows of the server's reply (its data,
 * records, charges or wings list), one column per row property. Subclasses give the title, the
 * column names and the row properties; column 0 is the serial number.
 */
abstract class InstituteReport implements ReportTableModel {

    protected final InstituteHandler handler;
    protected final AsuiReportPanelTopComponent host;
    protected Vector rows = new Vector();
    protected Message request;

    private final String title;
    private final String[] columns;
    private final String[] properties;

    /** The report key a fresh request of this report carries (the key its reply comes back under). */
    private final String requestKey;

    InstituteReport(InstituteHandler handler, AsuiReportPanelTopComponent host, String title, String[] columns, String[] properties) {
        this(handler, host, title, columns, properties, null);
    }

    InstituteReport(InstituteHandler handler, AsuiReportPanelTopComponent host, String title, String[] columns, String[] properties, String requestKey) {
        this.requestKey = requestKey;
        this.handler = handler;
        this.host = host;
        this.title = title;
        this.columns = columns;
        this.properties = properties;
        host.getTable().setReport(this);
    }

    @Override
    public void onMessage(Message message) {
        request = message;
        Vector list = rowsOf(message);
        rows = list != null ? list : new Vector();
        host.getTable().setRows(rows);
    }

    /** The row list a reply carries: the first list of data, records, charges, entries or wings. */
    static Vector rowsOf(Message message) {
        for (String name : new String[] { "getData", "getRecords", "getCharges", "getEntries", "getWings" }) {
            Object value = call(message, name);
            if (value instanceof Vector) {
                return (Vector) value;
            }
        }
        return null;
    }

    static Object call(Object target, String getter) {
        if (target == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(getter);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The value of a row property (getX or isX). */
    static Object property(Object row, String name) {
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        Object value = call(row, "get" + cap);
        return value != null ? value : call(row, "is" + cap);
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
        Object value = property(rows.elementAt(row), properties[col - 1]);
        // a date (an absent day, an admission date) in the client's date format, as the report table shows dates
        return value instanceof java.util.Date ? com.as.common.utils.AppHelper.formatDate((java.util.Date) value) : value != null ? value : "";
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
        return getClass().getName();
    }

    @Override
    public void setTableAttributes() {
        host.getTable().setColumnWidth(0, 40, 40);
    }

    /** Sends the last request again; a report opened from the tree asks for its rows by its key. */
    @Override
    public void refreshTable() {
        if (request != null) {
            handler.sendMessage(request, false);
        } else if (requestKey != null) {
            FeeMonthMessage fresh = new FeeMonthMessage();
            fresh.setRequestType(requestKey);
            fresh.setReportKey(requestKey);
            fresh.setAcademicYearId(handler.getCurrentYearId());
            fresh.setModuleName("INS");
            handler.sendMessage(fresh, false);
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void getAddBtnAction() {
    }
}
