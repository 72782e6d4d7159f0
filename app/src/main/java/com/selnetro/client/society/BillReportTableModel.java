/*
 * Holds the rows of the generated bill master report and answers the report table's questions
 * about columns and cells. A ReportResponse replaces the contents of the bills vector, hands that
 * same vector to the table and keeps a request named GENERATED_BILL_MASTER with the reply's dates
 * and filter. BillReportActionListener reads bills, view, session and report directly to open a
 * bill's detail report or its due-date dialog. refreshTable resends the kept request, so a
 * ReportResponse must arrive before any refresh.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.BillLine;
import com.as.common.Message;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ReportResponse;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Table listener for the generated bill master report: one row per bill, with date, due date and
 * bill number.
 */
public final class BillReportTableModel
        implements ReportTableModel {
    /**
     * Package-private so BillReportActionListener can index it by the selected table row. It is
     * the same vector the table shows, so row i is element i.
     */
    Vector bills;
    SocietyMessageHandler session;
    AsuiReportPanelTopComponent view;
    /**
     * Set only in onMessage. BillReportActionListener clones it for "Show Detail" and leaves this
     * one untouched.
     */
    ReportRequest report;
    private ActionListener menuListener;
    private String reportTitle;

    /**
     * Registers itself on the view's table and adds popup items handled by
     * BillReportActionListener.
     */
    public BillReportTableModel(SocietyMessageHandler session, AsuiReportPanelTopComponent view) {
        this.menuListener = new BillReportActionListener(this);
        this.session = session;
        ClientDataCache.getInstance().getMenuState();
        this.view = view;
        this.view.getTable().setDataSource(this);
        ToolbarRegistry.getInstance().register(463, this.view.getTable().getPopupMenu(), this.menuListener);
    }

    public final void onIndexChanged(int index) {
    }

    public final void onToggle(Boolean enabled) {
    }

    public final void onActivate() {
    }

    public final ComboBoxModel getComboBoxModel() {
        return new DefaultComboBoxModel<String>(new String[]{"Print Detail"});
    }

    /**
     * A ReportResponse replaces the rows and stores the request that refreshTable resends and
     * "Show Detail" copies. A BillLine event with response id 786 reloads the report using the
     * stored request.
     */
    public final void onMessage(Message event) {
        if (event instanceof ReportResponse) {
            ReportResponse reply = (ReportResponse) event;
            // Clearing the existing vector keeps the table and this model on one shared list after
            // the first response.
            if (this.bills == null) {
                this.bills = new Vector();
            } else {
                this.bills.clear();
            }
            this.report = new ReportRequest();
            this.report.setFromDate(reply.getFromDate());
            this.report.setToDate(reply.getToDate());
            // The detail view started from "Show Detail" asks for GENERATED_BILL on a copy
            // instead.
            this.report.setReportName("GENERATED_BILL_MASTER");
            this.report.setFilterId(reply.getFilterId());
            this.report.setModuleName("SOC");
            // The dates enter the title through their string form.
            this.reportTitle = "Generated Bill Report Form " + this.report.getFromDate() + " to " + this.report.getToDate();
            this.bills.addAll(reply.getRows());
            this.view.getTable().setData(this.bills);
            this.view.setReportTitle(this.reportTitle);
        } else if (event instanceof BillLine && ((BillLine) event).getResponse_id() == 786) {
            this.refreshTable();
        }
    }

    public final boolean showTotalForColumn(int col) {
        return col == 0 || col == 7 || col == 8;
    }

    /**
     * Names, getVisibleColumnCount and getcolumnClass must all stay at four entries in the same
     * order.
     */
    public final String[] getColumnNames() {
        String[] columnNames = new String[]{"S.No", "Bill date", "Due Date", "Bill No."};
        return columnNames;
    }

    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    public final int getVisibleColumnCount() {
        return 4;
    }

    public final Class getcolumnClass(int index) {
        Class[] classArray = new Class[]{SerialNumberCellRenderer.class, Date.class, Date.class, Long.class};
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException.
        return classArray[index];
    }

    /**
     * A row outside the list gives "", and a column outside 0..3 gives null.
     */
    public final Object getValueAt(int row, int col) {
        String str = "";
        if (row >= 0 && row < this.bills.size()) {
            BillLine bill = (BillLine) this.bills.elementAt(row);
            switch (col) {
                case 0: {
                    // One-based, so row 0 shows 1.
                    return row + 1;
                }
                case 1: {
                    return bill.getBillDate();
                }
                case 2: {
                    return bill.getDueDate();
                }
                case 3: {
                    return bill.getBillNo();
                }
            }
        } else {
            // An empty string rather than null is returned for a row outside the list, for example
            // row 5 when bills holds 5 lines.
            return str;
        }
        return null;
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    public final void getAddBtnAction() {
    }

    public final void setValueAt(Object obj, int row, int col) {
    }

    public final void setTableAttributes() {
        this.view.getTable().setColumnWidth(0, 45, 45);
        // Columns 1 and 2 are the bill date and the due date, the two Date columns in
        // getcolumnClass.
        this.view.getTable().setColumnRenderer(1, new DateCellRenderer());
        this.view.getTable().setColumnRenderer(2, new DateCellRenderer());
    }

    public final void refreshTable() {
        // Sends the request kept by the last ReportResponse, whose rows arrive later through
        // onMessage.
        ClientDataCache.getInstance().sendRequest(this.report);
    }

    public final String getReportTitle() {
        // The title reaches the view through setReportTitle in onMessage.
        return null;
    }

    public final String getParentName() {
        return this.getClass().getName();
    }
}
