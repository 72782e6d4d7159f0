/*
 * Backs the payroll "Assign Work" report table. It supplies column names, types, cell values,
 * renderers, cell colours and a colour legend to the panel's table. It also handles that table's
 * popup menu. setReport fills the shared rows vector from a ServerRequest and keeps the request so
 * that refreshTable can send it again. The Delete, Modify, Complete and Reject menu actions each
 * read the currently selected row. Delete, Complete and Reject send a message through
 * PayrollManager, and Modify opens AssignWorkDialog.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.Message;
import com.as.common.messages.AssignWorkItem;
import com.as.common.messages.ColorLegendItem;
import com.as.common.messages.ServerRequest;
import com.as.common.utils.AppHelper;
import com.as.common.utils.FormatUtils;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.AddressLinkRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Acts as both the row data provider and the cell colour provider for one report panel's table.
 */
final class AssignWorkTable implements ReportTableModel, CellColorProvider {

    private PayrollManager workHandler;
    private AsuiReportPanelTopComponent panel;
    private final ValueFormatter nameResolver;
    private ServerRequest report;
    private String reportTitle;
    /**
     * Holds AssignWorkItem entries. The constructor and setReport hand this Vector to the table,
     * and the menu actions index it by the table's selected row.
     */
    private Vector rows;

    /**
     * Chooses the popup action by comparing the item text, trimmed and case-insensitive, with each
     * action name in turn. Events from anything other than a JMenuItem are ignored.
     */
    private final ActionListener menuListener = event -> {
        if (!(event.getSource() instanceof JMenuItem)) {
            return;
        }
        JMenuItem clicked = (JMenuItem) event.getSource();
        if (clicked.getText().trim().equalsIgnoreCase("Delete")) {
            if (this.panel.getTable().getSelectedRow() < 0) {
                MessageDialogs.showMessage(this.panel, "Please Select a row First.");
                return;
            }
            AssignWorkItem selectedItem = (AssignWorkItem)this.rows.elementAt(this.panel.getTable().getSelectedRow());
            // Delete and Modify go ahead only when the status is null or empty. Any status, such
            // as "C" or "R", stops them with a message.
            if (selectedItem.getStatus() != null && !selectedItem.getStatus().isEmpty()) {
                MessageDialogs.showMessage(this.panel, "Work In Progress. Cannot Proceed");
                return;
            }
            // The selected row's own object is flagged and sent with the PAYROLL module name and
            // the DELETE_ASSIGN_WORK key.
            selectedItem.setDeletionRequest(true);
            selectedItem.setModuleName("PAYROLL");
            selectedItem.setMsg_key("DELETE_ASSIGN_WORK");
            this.workHandler.sendMessage(selectedItem);
        } else if (clicked.getText().trim().equalsIgnoreCase("Modify")) {
            if (this.panel.getTable().getSelectedRow() < 0) {
                MessageDialogs.showMessage(this.panel, "Please Select a row First.");
                return;
            }
            AssignWorkItem selectedItem = (AssignWorkItem)this.rows.elementAt(this.panel.getTable().getSelectedRow());
            if (selectedItem.getStatus() != null && !selectedItem.getStatus().isEmpty()) {
                MessageDialogs.showMessage(this.panel, "Work In Progress. Cannot Proceed");
                return;
            }
            // Modify does not send a message itself; it loads the selected item into the shared
            // dialog instance.
            AssignWorkDialog dialog = AssignWorkDialog.getInstance();
            dialog.loadAssignment(selectedItem);
        } else if (clicked.getText().trim().equalsIgnoreCase("Complete")) {
            this.processAction("C");
        } else if (clicked.getText().trim().equalsIgnoreCase("Reject")) {
            this.processAction("R");
        }
    };

    public AssignWorkTable(PayrollManager workHandler, AsuiReportPanelTopComponent panel) {
        this.workHandler = workHandler;
        this.nameResolver = ClientDataCache.getInstance().getDateUtils();
        this.panel = panel;
        this.rows = new Vector<>();

        // The table's rows are set here before the setReport call, so the table starts out with an
        // empty vector.
        panel.getTable().setDataProvider(this);
        panel.getTable().setCellColorProvider(this);
        panel.getTable().setRows(this.rows);
        // Attaches the table's popup menu to menuListener under the registry id 661.
        ToolbarRegistry.getInstance().register(661, this.panel.getTable().getPopupMenu(), this.menuListener);
    }

    public boolean showTotalForColumn(int column) {
        // Only the serial-number column (model column 0) asks for a total.
        return column == 0;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 10;
    }

    public Class getcolumnClass(int column) {
        // The entries match getColumnNames by index, and a column of 10 or more falls outside both
        // arrays.
        Class[] types = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, Long.class};
        return types[column];
    }

    public String[] getColumnNames() {
        String[] names = new String[]{"S.No", "Employee Code", "Employee Name", "From Date", "To Date", "Work", "Work Detail", "Location", "Status", "Delay"};
        return names;
    }

    public Object getValueAt(int row, int column) {
        AssignWorkItem item = (AssignWorkItem)this.rows.elementAt(row);

        switch (column) {
            case 0:
                // Serial numbers start at 1; for example, row 0 shows 1.
                return row + 1;
            case 1:
                // Both column 1 and column 2 are looked up by the employee id through
                // PayrollUtils.
                return PayrollUtils.getInstance().getFullName(item.getEmployeeId());
            case 2:
                return PayrollUtils.getInstance().getDisplayName(item.getEmployeeId());
            case 3:
                return item.getFromDate();
            case 4:
                return item.getToDate();
            case 5:
                return item.getWork();
            case 6:
                return item.getWorkDetail();
            case 7:
                // The Location text is built from the item's latitude and longitude.
                // tableMouseClickedAction checks the same value for null before it opens a map.
                return ValueFormatter.formatLocation(item.getLocation().getLatitude(), item.getLocation().getLongitude());
            case 8:
                // a missing status counts as pending
                switch (item.getStatus() == null ? "" : item.getStatus()) {
                    case "C":
                        return "Complete";
                    case "R":
                        return "Reject";
                    default:
                        return "Pending";
                }
            case 9:
                // Worked out fresh on each call from the to-date and the current time with unit
                // "D", so the value changes over time without a refresh.
                return FormatUtils.getInstance().dateDifference(item.getToDate(), new Date(), "D");
            case 10:
                return item.getRemarks();
            default:
                return "";
        }
    }

    public void tableMouseClickedAction(MouseEvent event) {
        AssignWorkItem item = (AssignWorkItem)this.panel.getTable().getRows().elementAt(this.panel.getTable().getSelectedRow());

        // Shows the location only when the clicked view column is above 0, its model index is 7
        // (Location) and the coordinates format to non-null text.
        if (this.panel.getTable().getJTable().getSelectedColumn() > 0 && this.panel.getTable().getJTable().convertColumnIndexToModel(this.panel.getTable().getJTable().getSelectedColumn()) == 7 && ValueFormatter.formatLocation(item.getLocation().getLatitude(), item.getLocation().getLongitude()) != null) {
            this.nameResolver.showLocation(item.getLocation().getLatitude(), item.getLocation().getLongitude());
        }
    }

    public void setTableAttributes() {
        this.panel.getTable().setColumnWidth(0, 45, 45);
        this.panel.getTable().setColumnRenderer(2, new AmountCellRenderer(this));
        this.panel.getTable().setColumnRenderer(7, new AddressLinkRenderer());
        // Both date columns show day/month/year with 24-hour time; for example, 05/03/2024 14:30.
        this.panel.getTable().setColumnRenderer(3, new DateCellRenderer(new SimpleDateFormat("dd/MM/yyyy HH:mm")));
        this.panel.getTable().setColumnRenderer(4, new DateCellRenderer(new SimpleDateFormat("dd/MM/yyyy HH:mm")));
    }

    public void onSelectionChanged(int row) {
    }

    public void setValueAt(Object value, int row, int column) {
    }

    public void onRefresh() {
    }

    public void refreshTable() {
        // Sends the last request stored by setReport again; the reply is expected to come back
        // through setReport.
        this.workHandler.sendMessage(this.report);
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public String getReportTitle() {
        return this.reportTitle;
    }

    public ComboBoxModel getFilterModel() {
        return null;
    }

    public void setBusy(Boolean bool) {
    }

    public void setReport(Message message) {
        // Messages that are not a ServerRequest leave the rows, title and border as they were.
        if (message instanceof ServerRequest) {
            ServerRequest request = (ServerRequest)message;
            this.report = request;

            // The existing vector is cleared and refilled rather than replaced, so any holder of
            // this vector reference sees the new items.
            if (this.rows == null) {
                this.rows = new Vector();
            } else {
                this.rows.clear();
            }

            this.rows.addAll(request.getItems());
            // The title is built from the request's two dates, for example "Assign Work Report
            // from <from> to <to>", using nameResolver's date formatting.
            this.reportTitle = "Assign Work Report from " + this.nameResolver.formatDate(request.getFromDate()) + " to " + this.nameResolver.formatDate(request.getToDate());
            this.panel.setBorder(PayrollManager.createTitledBorder(this.reportTitle));
            this.panel.getTable().setRows(this.rows);
        }
    }

    public void getAddBtnAction() {
        AssignWorkDialog.getInstance();
    }

    private void processAction(String action) {
        if (this.panel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(this.panel, "Please Select a row First.");
            return;
        }

        // The item that is changed and sent is the one returned by ClientUtils.cloneMessage for
        // the selected row.
        AssignWorkItem source = (AssignWorkItem) ClientUtils.cloneMessage((Message)this.rows.elementAt(this.panel.getTable().getSelectedRow()));
        // Only a rejected row is blocked here. A row with status "C" can still be sent again as
        // "C" or "R", unlike Delete and Modify, which refuse any status.
        if (source.getStatus() != null && source.getStatus().equals("R")) {
            MessageDialogs.showMessage(this.panel, "Work Rejected. Cannot Proceed");
            return;
        }

        // The action code is "C" for Complete or "R" for Reject and is sent under the
        // PROCESS_ASSIGN_WORK key.
        source.setStatus(action);
        source.setMsg_key("PROCESS_ASSIGN_WORK");
        this.workHandler.sendMessage(source);
    }

    public Color getCellColor(int row, int column) {
        // Column is a view index, so it is mapped to the model index so that reordered columns
        // keep their colours.
        int tableColumn = this.panel.getTable().getJTable().convertColumnIndexToModel(column);
        // Row is looked up in getDisplayedRows rather than in rows, because it indexes what the
        // table is currently showing.
        AssignWorkItem item = (AssignWorkItem)this.panel.getTable().getDisplayedRows().elementAt(row);

        // Only model column 2 is coloured. Completed is checked first, then rejected, then
        // overdue, so a completed or rejected row never turns yellow.
        if (tableColumn == 2) {
            if (item.getStatus() != null && item.getStatus().equals("C")) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.getCompletedColor();
            }
            if (item.getStatus() != null && item.getStatus().equals("R")) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.getRejectedColor();
            }
            Date fromDate = new Date();
            // The cell turns yellow when compareDates(now, toDate) returns a positive value. This
            // is the case the legend labels "Task Over Due".
            if (AppHelper.compareDates(fromDate, item.getToDate()) > 0) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return Color.YELLOW;
            }
        }
        return Color.white;
    }

    public Vector getToolTipForColor() {
        // Builds three legend entries tagged with column 2, one for each colour getCellColor can
        // return other than white.
        Vector tip = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        tip.add(new ColorLegendItem(2, ClientUtils.toColorCode(ColorPalette.getCompletedColor()), "Task Completed"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        tip.add(new ColorLegendItem(2, ClientUtils.toColorCode(Color.YELLOW), "Task Over Due"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        tip.add(new ColorLegendItem(2, ClientUtils.toColorCode(ColorPalette.getRejectedColor()), "Task Rejected by Employee"));
        return tip;
    }
}
