/*
 * Table model for a report listing restaurant tables with serial number, name, occupancy, amount,
 * status, capacity and strict flag. Whenever a TableMessage arrives, processMessage rebuilds the
 * shared rows vector from the handler's booking list. getValueAt reads those rows back and looks
 * names and status up through the handler. The constructor binds the model to the parent panel's
 * table and adds four popup items whose listeners call openKotWindow, checkOutTable, transferTable
 * and showBillDialog. refreshTable resends the module and action of the last TableMessage, so
 * processMessage must have run once before it.
 */
package com.restaurant;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.Translator;
import com.as.common.Message;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.StatusType;
import com.as.common.messages.TableInfo;
import com.as.common.messages.TableMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * 
 * a report that lists all the tables and their occupancy data
 *
 */
public final class TableListReport implements ReportTableModel {

    /** application that this report belongs to */
    private RestaurantMessageHandler app;

    /** reference to the calculator object */
    private ValueFormatter calculator;

    /**
     * TableInfo rows shown in the table; the same vector is handed to the table and is cleared and
     * refilled by processMessage.
     */
    private Vector rows;

    private String reportTitle;

    /**
     * Report panel whose table supplies the selection, the data binding and the popup menu used by
     * every action here.
     */
    private AsuiReportPanelTopComponent parent;

    /**
     * Last TableMessage received; refreshTable copies its module name and action, and
     * processMessage matches amounts against its tables.
     */
    private TableMessage currentMessage;

    /**
     * KOT popup item; it is enabled together with the bill item only when the clicked selection is
     * marked Occupied.
     */
    private JMenuItem kotMenuItem;

    private JMenuItem billMenuItem;

    private JMenuItem transferMenuItem;

    private JMenuItem statusMenuItem;

    /*
     * * @see ReportTableModel#setSelectedIndex(int)
     */
    public final void setSelectedIndex(int index) {

    }

    /*
     * * * @see ReportTableModel#reset()
     */
    public final void reset() {

    }

    /*
     * * * @see ReportTableModel#tableMouseClickedAction(java.awt.event.MouseEvent)
     */
    public final void tableMouseClickedAction(MouseEvent evt) {
        // Reacts only to a single left click with at least one selected row, and the first
        // selected row decides. A row whose trimmed occupancy is Occupied enables the KOT and bill
        // items, any other value disables both, and the transfer and status items are left as they
        // are.
        if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1 && !this.parent.getTable().getSelectedRows().isEmpty()) {
            TableInfo tb = (TableInfo) this.parent.getTable().getSelectedRows().elementAt(0);
            if (tb != null) {
                if (tb.getOccupancy().trim().equals("Occupied")) {
                    this.billMenuItem.setEnabled(true);
                    this.kotMenuItem.setEnabled(true);
                }
                else {
                    this.billMenuItem.setEnabled(false);
                    this.kotMenuItem.setEnabled(false);
                }

            }
        }

    }

    /*
     * * * @see ReportTableModel#getComboBoxModel()
     */
    public final ComboBoxModel getComboBoxModel() {

        // No combo box is supplied for this report.
        return null;
    }

    /**
     * Works on the first selected row: it opens the KOT component if it is not already open, loads
     * its data list, sets the table id as its combo data, then activates it. With no row selected
     * it only shows a message.
     */
    public final void openKotWindow() {
        if (this.parent.getTable().getSelectedRow() >= 0) {
            TableInfo tb = (TableInfo) this.parent.getTable().getSelectedRows().elementAt(0);
            KOTTopComponent comp = KOTTopComponent.findInstance();
            if (!comp.isOpened()) {
                comp.open();
            }
            comp.setDataList();
            comp.setCombData(tb.getTableId());
            comp.requestActive();

        }
        else {
            MessageDialogs.showMessage(this.parent, "Please select a row");
            return;
        }
    }

    /**
     * Sends a TABLE_CHECK_OUT request for the first selected table, stamped with the current date
     * as an SQL date and tagged with module REST.
     */
    public final void checkOutTable() {
        if (this.parent.getTable().getSelectedRow() >= 0) {
            TableInfo tb = (TableInfo) this.parent.getTable().getSelectedRows().elementAt(0);
            TableMessage message = new TableMessage();
            message.setTableId(tb.getTableId());
            message.setDate(ClientUtils.asSqlDate(new Date()));
            message.setAction("TABLE_CHECK_OUT");
            message.setModuleName("REST");
            app.sendRequest(message);
        }
        else {
            MessageDialogs.showMessage(this.parent, "Please select a row");
            return;
        }
    }

    /**
     * Builds the same request as checkOutTable, but with action REST_TRANSFER_HOTEL.
     */
    public final void transferTable() {
        if (this.parent.getTable().getSelectedRow() >= 0) {
            TableInfo tb = (TableInfo) this.parent.getTable().getSelectedRows().elementAt(0);
            TableMessage message = new TableMessage();
            message.setTableId(tb.getTableId());
            message.setDate(ClientUtils.asSqlDate(new Date()));
            message.setAction("REST_TRANSFER_HOTEL");
            message.setModuleName("REST");
            app.sendRequest(message);
        }
        else {
            MessageDialogs.showMessage(this.parent, "Please select a row");
            return;
        }
    }

    /**
     * Unlike the other actions, this uses every selected row: the table ids are boxed as Long and
     * handed to the StatusDialog singleton, so selecting tables 4 and 9 passes [4, 9].
     */
    public final void showBillDialog() {
        if (this.parent.getTable().getSelectedRow() >= 0) {
            Vector booking = this.parent.getTable().getSelectedRows();
            Vector bookingIds = new Vector();
            for (int i = 0; i < booking.size(); i++) {
                bookingIds.add(Long.valueOf(((TableInfo) booking.elementAt(i)).getTableId()));
            }
            StatusDialog sd = StatusDialog.getInstance();
            sd.setSelectedRows(bookingIds);
        }
        else {
            MessageDialogs.showMessage(this.parent, "Please select a row");
            return;
        }
    }

    /*
     * * * @see ReportTableModel#setTableAttributes()
     */
    public final void setTableAttributes() {

    }

    /** Creates a new instance of TableListReport */
    public TableListReport(RestaurantMessageHandler app, AsuiReportPanelTopComponent parent) {
        this.app = app;
        // Formatter taken from the client settings; processMessage calls getClientSettings
        // directly for its scaling.
        this.calculator = app.getClientSettings();
        this.parent = parent;
        Translator.getInstance();
        // The title is translated once here and then returned unchanged by getReportTitle.
        this.reportTitle = Translator.getInstance().translate("Table List Report");
        rows = new Vector();
        // Registers this model as data provider before giving the table the still-empty rows
        // vector, which processMessage later fills.
        this.parent.getTable().setDataProvider(this);
        this.parent.getTable().setData(this.rows);

        // Popup items are added in the order KOT, Generate Bill, Table Transfer, Set Status; only
        // the first and third labels go through the translator.
        this.kotMenuItem = new JMenuItem();
        Translator.getInstance();
        this.kotMenuItem.setText(Translator.getInstance().translate("KOT"));
        this.kotMenuItem.addActionListener(new TableListReportKotListener(this));
        this.parent.getTable().getPopupMenu().add(kotMenuItem);

        this.billMenuItem = new JMenuItem();
        this.billMenuItem.setText("Generate Bill");
        this.billMenuItem.addActionListener(new TableListReportBillListener(this));
        this.parent.getTable().getPopupMenu().add(billMenuItem);

        this.transferMenuItem = new JMenuItem();
        Translator.getInstance();
        this.transferMenuItem.setText(Translator.getInstance().translate("Table Transfer"));
        this.transferMenuItem.addActionListener(new TableListReportTransferListener(this));
        this.parent.getTable().getPopupMenu().add(transferMenuItem);

        this.statusMenuItem = new JMenuItem();
        this.statusMenuItem.setText("Set Status");
        this.statusMenuItem.addActionListener(new TableListReportStatusListener(this));
        this.parent.getTable().getPopupMenu().add(statusMenuItem);
    }

    /*
     * * * @see ReportTableModel#refreshTable()
     */
    public final void refreshTable() {
        // The refresh request carries only the module name and action of the last TableMessage,
        // with no table id or date.
        TableMessage message = new TableMessage();
        message.setModuleName(this.currentMessage.getModuleName());
        message.setAction(this.currentMessage.getAction());
        this.app.sendRequest(message);

    }

    /*
     * * * @see ReportTableModel#setEditable(java.lang.Boolean)
     */
    public final void setEditable(Boolean b) {

    }

    /*
     * * * @see ReportTableModel#getAddBtnAction()
     */
    public final void getAddBtnAction() {

    }

    /**
     * Method getReportTitle.
     * 
     * @return String
     */
    public final String getReportTitle() {

        return this.reportTitle;
    }

    /*
     * * * @see ReportTableModel#processMessage(com.as.common.Notification)
     */
    public final void processMessage(Message n) {
        // Other message types are ignored; each TableMessage replaces currentMessage and rebuilds
        // the rows from scratch.
        if (n instanceof TableMessage) {
            TableMessage message = (TableMessage) n;
            this.currentMessage = message;
            if (this.rows != null)
                this.rows.clear();
            for (int i = 0; i < this.app.getBookingList().size(); i++) {
                LedgerUpdate lu = (LedgerUpdate) this.app.getBookingList().elementAt(i);
                // Only booking entries whose trimmed category is G become rows; entries with a
                // null category are skipped.
                if (lu.getCategory() != null && lu.getCategory().trim().equals("G")) {
                    BigDecimal oldDeposit = BigDecimal.ZERO;
                    long bookingId = lu.getTableId();
                    BigDecimal grandTotal = BigDecimal.ZERO;
                    // Looks up the table with the same id in the message. The first match sets
                    // grandTotal to its amount scaled to 0 decimal places; without a match,
                    // grandTotal stays zero.
                    for (int i1 = 0; i1 < this.currentMessage.getTables().size(); i1++) {
                        TableInfo tb = (TableInfo) this.currentMessage.getTables().elementAt(i1);
                        if (tb.getTableId() == bookingId) {
                            grandTotal = this.app.getClientSettings().scale(0, tb.getAmount());
                            break;
                        }
                    }
                    BigDecimal balanceAmount = grandTotal;
                    // A positive comparison builds an Occupied row carrying the amount; otherwise
                    // an UnOccupied row is built with no amount set.
                    if (ValueFormatter.compare(balanceAmount, null) > 0) {
                        TableInfo tb = new TableInfo();
                        tb.setOccupancy("Occupied");
                        tb.setTableId(lu.getTableId());
                        // Occupied rows take the strict flag from the booking entry itself, while
                        // unoccupied rows take it from the entry's table type.
                        tb.setStrict(lu.getStrict());
                        tb.setCapacity(this.app.getClientSettings().scale(0, lu.getTableType().getCapacity()));
                        tb.setAmount(balanceAmount);
                        this.rows.add(tb);
                    }
                    else {
                        TableInfo tb = new TableInfo();
                        tb.setOccupancy("UnOccupied");
                        tb.setTableId(lu.getTableId());
                        tb.setStrict(lu.getTableType().getStrict());
                        tb.setCapacity(this.app.getClientSettings().scale(0, lu.getTableType().getCapacity()));
                        this.rows.add(tb);
                    }
                }
            }
            // Passes the rebuilt rows to the table again.
            this.parent.getTable().setData(this.rows);
        }
    }

    /*
     * @see ReportTableModel#showTotalForColumn(int)
     */
    public final boolean showTotalForColumn(int column) {

        // Totals are shown for the S.No, Amount and Capacity columns.
        if (column == 0 || column == 3 || column == 5)
            return true;
        return false;
    }

    /*
     * * * @see ReportTableModel#setValueAt(java.lang.Object, int, int)
     */
    public final void setValueAt(Object value, int row, int column) {

    }

    /*
     * * * @see ReportTableModel#getParentName()
     */
    public final String getParentName() {
        return this.getClass().getName();
    }

    /*
     * * * @see ReportTableModel#getColumnNames()
     */
    public final String[] getColumnNames() {
        // Seven names, matching getVisibleColumnCount and the seven classes in getcolumnClass by
        // index.
        String[] columnNames = { "S.No", "Table", "Occupancy", "Amount", "Status", "Capacity", "Strict" };
        return columnNames;
    }

    /*
     * * * @see ReportTableModel#isCellEditable(int, int)
     */
    public final boolean isCellEditable(int row, int column) {

        return false;
    }

    /*
     * * * @see ReportTableModel#getVisibleColumnCount()
     */
    public final int getVisibleColumnCount() {

        return 7;
    }

    /*
     * * * @see ReportTableModel#getcolumnClass(int)
     */
    public final Class getcolumnClass(int column) {
        // Indexed by column, so a column outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        Class[] columnClasses = { SerialNumberCellRenderer.class, String.class, String.class, BigDecimal.class, String.class, BigDecimal.class,
                Boolean.class };
        return columnClasses[column];
    }

    /*
     * * * @see ReportTableModel#getValueAt(int, int)
     */
    public final Object getValueAt(int row, int column) {
        // Rows outside the list give an empty string rather than an exception.
        if (row < 0 || row >= this.rows.size())
            return "";
        TableInfo tb = (TableInfo) rows.elementAt(row);
        switch (column) {
            case 0:
                // Serial numbers are 1-based, so row 0 shows 1.
                return (row + 1);
            case 1:
                // Name and status come from the handler's booking, looked up by table id, not from
                // the TableInfo row.
                return app.getBookingById(tb.getTableId()).getTableName();
            case 2:
                return tb.getOccupancy();
            case 3:
                BigDecimal finalAmount = tb.getAmount();
                // The amount goes through the default AdcNumberFormatter; unoccupied rows never
                // had an amount set.
                return AdcNumberFormatter.getDefault().setAmount(finalAmount);
            case 4:
                // A status id above zero is mapped to its name through the combination map; zero
                // or below shows an empty string.
                if (app.getBookingById(tb.getTableId()).getStatusId() > 0)
                    return app.getCombMapById().get(app.getBookingById(tb.getTableId()).getStatusId()).getName();
                else
                    return "";
            case 5:
                return tb.getCapacity();
            case 6:
                return tb.getStrict();
        }
        // Columns beyond 6 yield null.
        return null;
    }

}
