/*
 * Turns CRM query report replies into table rows and turns popup commands on the selected row into
 * assign or track requests. The constructor binds the panel's table to this model and to the rows
 * vector, then registers the popup actions and the panel for the assign flow. Each CrmEvent reply
 * replaces the rows and the title and is kept, so refreshTable can send the same request again.
 * Whether the panel is the sale report decides the column header, the stage or status lookup, the
 * toolbar id and every request key.
 */
package com.as.crm;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.OpenActionPanelsController;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.Message;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.QueryMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Table model of the sale query and follow-up query reports: one row per query with its stage
 * and assignee. Its popup assigns or re-assigns the selected query (AssignWorkDialog) or asks
 * for the query's track.
 */
public final class ReportController implements ReportTableModel {

    private final CrmMessageHandler controller;
    private final AsuiReportPanelTopComponent reportPanel;
    /**
     * The same Vector is handed to the table here and after each reply, and it is cleared and
     * refilled in place. Its elements are read as QueryMessage.
     */
    private final Vector rows = new Vector();
    /**
     * The last report reply, or null before the first one, in which case refreshTable sends
     * nothing.
     */
    private CrmEvent report;
    private String reportTitle = "";

    private void onAction(ActionEvent e) {
        if (e.getActionCommand() == null) {
            return;
        }
        // The first selected row is read next, so a command with no selection only shows a
        // message.
        if (reportPanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Atleast one row");
            return;
        }
        // Only the first selected query is acted on, even when several rows are selected.
        QueryMessage query = (QueryMessage) reportPanel.getTable().getSelectedRows().elementAt(0);
        if (e.getActionCommand().equals("Assign Query") || e.getActionCommand().equals("Re-Assign Query")) {
            AssignWorkDialog dialog = AssignWorkDialog.getInstance();
            dialog.setReportType(isSaleReport() ? "Sale Report" : "Follow Up Report");
            // "Re-Assign Query" maps to RE_ASSIGN_WORK and "Assign Query" maps to ASSIGN_WORK.
            dialog.setAction(e.getActionCommand().equals("Re-Assign Query") ? "RE_ASSIGN_WORK" : "ASSIGN_WORK");
            dialog.setQuery(query);
            dialog.setVisible(true);
        } else if (e.getActionCommand().equals("Query Track")) {
            CrmEvent request = new CrmEvent();
            // The track request carries only the kind of report and the query's id.
            request.setRequestType(isSaleReport() ? "GET_SALE_QUERY_TRACK" : "GET_FOLLOW_UP_QUERY_TRACK");
            request.setRecordId(query.getId());
            controller.sendMessage(request);
        }
    }

    public ReportController(CrmMessageHandler controller, AsuiReportPanelTopComponent reportPanel) {
        this.controller = controller;
        this.reportPanel = reportPanel;
        this.reportPanel.getTable().setDataSource(this);
        this.reportPanel.getTable().setRows(rows);
        // The popup's actions are registered under 641 for the sale report and 700 otherwise, and
        // each one leads to onAction.
        ToolbarRegistry.getInstance().registerActions(isSaleReport() ? 641 : 700,
                this.reportPanel.getTable().getPopupMenu(), this::onAction);
        // This window is the panel the assign flow closes and opens again after an assignment.
        OpenActionPanelsController.getInstance().registerPanel("ASSIGN_QUERY", reportPanel);
    }

    private boolean isSaleReport() {
        // For example, "Sale Query Report" gives true, and any other type, null included, gives
        // false, because equals is called on the literal.
        return "Sale Query Report".equals(reportPanel.getReportType());
    }

    @Override
    public void onMessage(Message message) {
        // Messages of any other type leave the table and the title as they are.
        if (message instanceof CrmEvent) {
            report = (CrmEvent) message;
            rows.clear();
            // A reply with a null data list leaves the table empty.
            if (report.getDataList() != null) {
                rows.addAll(report.getDataList());
            }
            // The title reads, for example, "Sale Query Report for the period : <from> to <to>",
            // built from the reply's dates.
            reportTitle = reportPanel.getReportType() + " for the period : " + report.getFromDate() + " to " + report.getToDate();
            reportPanel.getTable().setRows(rows);
        }
    }

    @Override
    public String[] getColumnNames() {
        // The fourth header matches case 3 of getValueAt: "Stage" for sales and "Status" for
        // follow-ups.
        return new String[]{"Sr No", "Query", "For", isSaleReport() ? "Stage" : "Status", "Assigned To", "Date"};
    }

    @Override
    public int getVisibleColumnCount() {
        return 6;
    }

    @Override
    public Class getcolumnClass(int index) {
        return index == 0 ? SerialNumberCellRenderer.class : String.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        QueryMessage query = (QueryMessage) rows.elementAt(row);
        switch (col) {
            case 0:
                // Serial numbers are one-based: row 0 shows 1.
                return row + 1;
            case 1:
                return query.getName();
            case 2:
                return query.getOldName();
            case 3:
                // The circle id is looked up as a stage name for sales and as a status name for
                // follow-ups.
                return isSaleReport() ? CrmStatusHelper.getStageName(query.getCircleId())
                        : CrmStatusHelper.getInstance().getStatusName(query.getCircleId());
            case 4:
                // A query with no assignment shows an empty assignee and a null date.
                return query.getAssignment() != null ? query.getAssignment().getAssignedUser() : "";
            case 5:
                return query.getAssignment() != null ? query.getAssignment().getTrackDate() : null;
            default:
                return null;
        }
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
        return reportTitle;
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void setTableAttributes() {
        // Only the serial column gets a fixed width, 45 pixels.
        reportPanel.getTable().setColumnWidth(0, 45, 45);
    }

    /** Asks the server again for the last report's queries. */
    @Override
    public void refreshTable() {
        if (report != null) {
            // The same request object is sent again, so the refresh keeps the report's kind and
            // period.
            controller.sendMessage(report);
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    /** A new query of the report's kind. */
    @Override
    public void getAddBtnAction() {
        // A sale report opens the dialog under ADD_SALE_QUERY and any other report opens it under
        // ADD_FOLLOW_UP_QUERY.
        QueryEntryDialog.getInstance().open(isSaleReport() ? "ADD_SALE_QUERY" : "ADD_FOLLOW_UP_QUERY");
    }
}
