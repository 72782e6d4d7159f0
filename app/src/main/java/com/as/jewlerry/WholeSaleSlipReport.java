/*
 * Rows come from AllocationSummaryRequest replies passed to onMessage, which replaces the rows and
 * the title. The table reads each cell on demand through getValueAt, using the handler's date
 * formatter and looking up each party by id through the handler. The constructor must run first,
 * because it installs this object as the table's model and hides the panel's buttons. The last
 * reply is kept so that refreshTable can send it back through the handler.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.WholesaleMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * Table model of the whole sale issue and receipt reports: one row per slip (WholesaleMessage) of
 * the reply, with its number, date, party and fine weight. Refresh re-sends the last request.
 */
public final class WholeSaleSlipReport implements ReportTableModel {

    private JewelMessageHandler owner = null;
    private AsuiReportPanelTopComponent table = null;
    private ValueFormatter dateFormatter;
    private AllocationSummaryRequest request;
    /**
     * Starts as an empty Vector, so a table drawn before the first reply falls into getValueAt's
     * range check and shows no rows. Every element is cast to WholesaleMessage when read.
     */
    private Vector rows = new Vector();
    private String reportTitle;

    public WholeSaleSlipReport(JewelMessageHandler parent, AsuiReportPanelTopComponent table) {
        owner = parent;
        this.table = table;
        this.dateFormatter = owner.getFormatter();
        // From here on the table asks this object for cells. With rows still empty, every row
        // index fails the range check in getValueAt.
        this.table.getTable().setModel(this);
        this.table.getButtonPanel().setVisible(false);
    }

    /**
     * Replies other than AllocationSummaryRequest leave the rows as they are.
     */
    public void onMessage(Message msg) {
        if (msg instanceof AllocationSummaryRequest) {
            request = (AllocationSummaryRequest) msg;
            // A reply whose record list is null is shown as an empty table, not kept as null, so
            // the rows.size() check in getValueAt stays valid.
            rows = request.getRecords() != null ? request.getRecords() : new Vector();
            table.getTable().setData(rows);
            // Only the request type WHOLESALE_RECEIPT_REPORT gets the receipt title. Any other
            // value, including null, is titled as the issue report, and calling equals on the
            // literal cannot fail on null.
            reportTitle = "WHOLESALE_RECEIPT_REPORT".equals(request.getRequestType()) ? "Whole Sale Receipt Report" : "Whole Sale Issue Report";
            table.setBorder(JewelMessageHandler.createTitledBorder(reportTitle));
        }
    }

    public String[] getColumnNames() {
        return new String[]{"S.No", "Slip No", "Date", "Party", "Fine Weight"};
    }

    public int getVisibleColumnCount() {
        return 5;
    }

    public Class getcolumnClass(int col) {
        // Column 0 is typed as the serial number renderer class and column 4 as BigDecimal. An
        // index above 4 throws ArrayIndexOutOfBoundsException.
        Class[] types = {SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class};
        return types[col];
    }

    public Object getValueAt(int row, int col) {
        // Any row outside the current rows, negative or past the end, renders as an empty string.
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        WholesaleMessage slip = (WholesaleMessage) rows.elementAt(row);
        switch (col) {
            case 0:
                // The serial number counts from one, so row 0 shows 1 and row 4 shows 5.
                return row + 1;
            case 1:
                return String.valueOf(slip.getSlipNo());
            case 2:
                return slip.getDate() != null ? dateFormatter.formatDate(slip.getDate()) : "";
            case 3:
                // A party id of zero or below skips the lookup. That id, or a lookup that returns
                // null, leaves the party cell empty.
                LedgerAccount party = slip.getPartyId() > 0 ? owner.getPartyById(slip.getPartyId()) : null;
                return party != null ? party.getName() : "";
            case 4:
                // The fine weight is passed to the default AdcNumberFormatter's setAmount, and its
                // result is what the cell shows.
                return AdcNumberFormatter.getDefault().setAmount(slip.getFineWeight());
            default:
                return "";
        }
    }

    public void setValueAt(Object value, int row, int col) {
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /** The serial number and fine weight columns are totalled. */
    public boolean showTotalForColumn(int col) {
        // Column 0 holds serial numbers and column 4 holds fine weights. No other column is
        // totalled.
        return col == 0 || col == 4;
    }

    public String getReportTitle() {
        return reportTitle;
    }

    public String getParentName() {
        return this.getClass().getName();
    }

    public void setTableAttributes() {
        table.getTable().setColumnWidth(0, 45, 45);
    }

    /** Re-sends the last request; before the first reply there is nothing to send. */
    public void refreshTable() {
        // The request field stays null until onMessage has accepted an AllocationSummaryRequest.
        if (request != null) {
            owner.sendMessage(request);
        }
    }

    public void tableMouseClickedAction(MouseEvent evt) {
    }

    public void getAddBtnAction() {
    }
}
