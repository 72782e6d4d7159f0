/*
 * Turns an AnalysisMessage of TmsRecord entries into a read-only 16-column report table. onMessage
 * keeps the message as report, refills the rows Vector and hands it to the table, which then pulls
 * each cell through getValueAt. Dealer code and name come from the service's dealer lookup, while
 * item name and description come from the service item map. getValueAt needs onMessage to have run
 * first, because rows stays null until then. refreshTable passes the last report back to the
 * service's initModule.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.Item;
import com.as.common.messages.TmsRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Table model for the TMS report, with one TmsRecord per row. The title is fixed at construction.
 */
public final class TmsReportTable implements ReportTableModel {

    private String title;
    private Vector rows;
    private MainApp service;
    private AsuiReportPanelTopComponent table;
    private ValueFormatter formatter;
    /**
     * Last AnalysisMessage received. It is null until the first one arrives, so an earlier
     * refreshTable passes null to initModule.
     */
    private AnalysisMessage report;

    public TmsReportTable(MainApp service, AsuiReportPanelTopComponent table) {
        this.service = service;
        this.table = table;
        formatter = ClientDataCache.getInstance().getMenuState();
        // Registers this model as the table's data source, so the table reads rows, column names
        // and classes from the methods below.
        this.table.getTable().setDataSource(this);
        this.title = "TMS Report";
    }

    @Override
    public void onToggle(Boolean toggling) {
       
    }

    @Override
    public void onActivate() {
       
    }

    @Override
    public void onIndexChanged(int selectedIndex) {      
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
       return null;
    }

    @Override
    public void onMessage(Message msgReceived) {
        // Messages of other types are ignored and leave rows and title as they were.
        if (msgReceived instanceof AnalysisMessage) {
            this.report = (AnalysisMessage) msgReceived;
            // One rows Vector is kept and refilled on each report, so the table holds the same
            // instance across reloads.
            if (this.rows == null) {
                this.rows = new Vector();
            } else {
                this.rows.clear();
            }
            // Rows have already been cleared at this point. If filling fails, the exception is
            // only printed and the table keeps whatever was set before the failure.
            try {
                rows.addAll(report.getRecords());
                table.getTable().setRows(rows);
                table.setReportTitle(this.title);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals cover serial number, ordered quantity, billed amount and invoice amount. Bill Qty
        // (13) is formatted per item and is not totalled.
        if (columnIndex == 0 || columnIndex == 10
                || columnIndex == 14 || columnIndex == 15) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        // Order and length must match getcolumnClass, getVisibleColumnCount and the getValueAt
        // cases, all 16 columns.
        String[] columns = {"S.No", "Stockist Code", "Stockist Name",
            "Group", "Ledger", "L.Desc.",
            "Order No.", "Order Date", "Item", "Item Desc", "O Qty.",
            "Bill No.", "Bill Date", "Bill Qty.", "Billed Amt.", "Invoice Amt."};
        return columns;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Must equal the length of the getColumnNames and getcolumnClass arrays.
        return 16;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // Date here is java.sql.Date, matching the order and bill date columns that
        // setTableAttributes gives a DateCellRenderer.
        Class[] classes = {SerialNumberCellRenderer.class, String.class,
            String.class, String.class, String.class,
            String.class, String.class, Date.class,
            String.class, String.class, BigDecimal.class, String.class, Date.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class};
        return classes[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows outside the loaded range render as an empty string. An unknown column in a valid
        // row renders as null.
        if (rowIndex >= 0 && rowIndex < rows.size()) {
            TmsRecord line = (TmsRecord) rows.elementAt(rowIndex);
            switch (columnIndex) {
                case 0:
                    // The serial number is the 1-based display position. For example, row index 0
                    // shows 1.
                    return rowIndex + 1;
                case 1:
                    // Code and name both come from the dealer record found for the row's dealer
                    // id, looked up again on every read.
                    return service.getDealerById(line.getDealerId()).getCode();
                case 2:
                    return service.getDealerById(line.getDealerId()).getName();
                case 3:
                    return line.getGroupName();
                case 4:
                    return line.getLedger();
                case 5:
                    return line.getLedgerDescription();
                case 6:
                    return line.getOrderNo();
                case 7:
                    return line.getOrderDate();
                case 8:
                    // Items are looked up by the raw item id in the item map, and the found record
                    // is used without a null check.
                    Item productItem = service.getItemMap().get(line.getItemId());
                    return productItem.getName();
                case 9:
                    return service.getItemMap().get(line.getItemId()).getDescription();                
                case 10:
                    // Ordered quantity goes through the shared amount formatter. The bill quantity
                    // in column 13 uses formatQuantity with the item's flag instead.
                    BigDecimal amt = line.getOrderQty();
                    return AdcNumberFormatter.getDefault().setAmount(amt);
                case 11:
                    return line.getBillNo();
                case 12:
                    return line.getBillDate();
                case 13:
                    // MainApp.getItemFlag selects the item-specific quantity format for this row's
                    // item id.
                    return formatter.formatQuantity(MainApp.getItemFlag(line.getItemId()), line.getBillQty());
                case 14:
                    BigDecimal inv = line.getBilledAmount();
                    return AdcNumberFormatter.getDefault().setAmount(inv);
                case 15:
                    BigDecimal incentive = line.getInvoiceAmount();
                    return AdcNumberFormatter.getDefault().setAmount(incentive);
                default:
                    return null;
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
        table.getTable().setColumnWidth(0, 45, 45);
        // Columns 7 and 12 are the order and bill dates declared as Date in getcolumnClass.
        table.getTable().setColumnRenderer(7, new DateCellRenderer());
        table.getTable().setColumnRenderer(12, new DateCellRenderer());       
    }

    @Override
    public void refreshTable() {
        // A refresh asks the service to rebuild the module from the last report.
        this.service.initModule(this.report);
    }

    @Override
    public String getReportTitle() {
        return this.title;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    @Override
    public String getParentName() {
        // Returns the fully qualified runtime class name, com.as.headoffice.TmsReportTable.
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }
}
