/*
 * Fills the stockist sales table from an AnalysisMessage. loadReport stores the message, refills
 * the rows Vector with its OrderLine records, and builds a title holding the stockist code and
 * date range, which is shown as the panel's border. getValueAt resolves each cell on request
 * through the service's dealer and item lookups and through MainApp.getClient for city and state
 * names, so these lookups repeat on every call. refreshTable rebuilds from the stored message
 * locally, so it needs onMessage to have run first.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.CompanyInfo;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.TextCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Table model for the stockist sales report, with one row per OrderLine. It has no actions, so
 * getComboBoxModel returns null.
 */
final class StockistSalesTable implements ReportTableModel {

    private String title;
    /**
     * Created on the first load, then cleared and refilled, so the same Vector is passed to
     * setRows each time.
     */
    private Vector rows;
    private MainApp service;
    /**
     * Holds the report panel; getTable returns the inner table.
     */
    private AsuiReportPanelTopComponent table;
    private ValueFormatter formatter;
    /**
     * Stored by loadReport so that refreshTable can rebuild from it.
     */
    private AnalysisMessage report;

    public StockistSalesTable(MainApp service, AsuiReportPanelTopComponent table) {
        this.service = service;
        this.table = table;
        formatter = ClientDataCache.getInstance().getMenuState();
        // Registers this model as the inner table's data source.
        this.table.getTable().setDataSource(this);
    }

    @Override
    public void onToggle(Boolean toggling) {
       
    }

    @Override
    public void onIndexChanged(int selectedIndex) {
        
    }

    @Override
    public void onActivate() {
        
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
       return null;
    }

    @Override
    public void onMessage(Message msgReceived) {
        // Other message types are ignored.
        if (msgReceived instanceof AnalysisMessage) {
            this.loadReport((AnalysisMessage) msgReceived);
        }
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals appear for the serial column and for Value and Quantity.
        if (columnIndex == 0 || columnIndex == 8 || columnIndex == 9) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        String[] columns = {"S.No", "Stockist Code", "Stockist Name",
            "City", "Item Group","Item", "Description", "A/c Group", "Value(in Rs.)", "Quantity","State"};
        return columns;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Matches the 11 entries in getColumnNames and getcolumnClass.
        return 11;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        Class[] classes = {SerialNumberCellRenderer.class, String.class,
            String.class, String.class, String.class,String.class, String.class, String.class,
            BigDecimal.class, BigDecimal.class,String.class};
        // An index of 11 or more throws ArrayIndexOutOfBoundsException.
        return classes[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        // Out-of-range rows and unmatched columns give an empty string.
        if (rowIndex >= 0 && rowIndex < rows.size()) {
            OrderLine line = (OrderLine) rows.elementAt(rowIndex);

            switch (columnIndex) {
                case 0:
                    return rowIndex + 1;
                case 1:
                    // Assumes every line's dealer id resolves to a dealer, since the lookup result
                    // is used directly here and in the city and state columns.
                    return service.getDealerById(line.getDealerId()).getCode();
                case 2:
                    return service.getDealerById(line.getDealerId()).getName();
                case 3:
                    // A positive city id is looked up through the client to get the city's name;
                    // otherwise the dealer's own city text is shown.
                    if (service.getDealerById(line.getDealerId()).getCityId() > 0) {
                        return MainApp.getClient().getCityById(service.getDealerById(line.getDealerId()).getCityId()).getName();
                    }
                    return service.getDealerById(line.getDealerId()).getCity();
                case 4:
                    // The item columns map the line's item id through getItemCodeId before calling
                    // getItemById; an item id of zero or below leaves the cell empty.
                    if (line.getItemId() > 0) {
                        // The group name comes from the groups map, keyed by the item's company
                        // id.
                        return ClientDataCache.getInstance().getGroupsById().get(service.getItemById(service.getItemCodeId(line.getItemId())
                                ).getCompanyId()).getName();
                    }
                    return "";
                case 5:
                    if (line.getItemId() > 0) {
                        return service.getItemById(service.getItemCodeId(line.getItemId())).getName();
                    }
                    return "";
                case 6:
                    if (line.getItemId() > 0) {
                        return service.getItemById(service.getItemCodeId(line.getItemId())
                        ).getDescription();
                    }
                    return "";
                case 7:
                    return line.getAccountGroup();

                case 8:
                    BigDecimal amt = line.getSalesValue();
                    return AdcNumberFormatter.getDefault().setAmount(amt);
                case 9:
                    BigDecimal qty = line.getOrderedQty();
                    // Quantity goes through the same amount formatter as Value, not the item-based
                    // quantity formatter.
                    return AdcNumberFormatter.getDefault().setAmount(qty);
                case 10:
                    // State follows the city pattern: a positive state id is named through
                    // getSecondaryStateById, and otherwise the dealer's state text is shown.
                    if (service.getDealerById(line.getDealerId()).getStateId() > 0) {
                        return MainApp.getClient().getSecondaryStateById(service.getDealerById(line.getDealerId()).getStateId()).getName();
                    }
                    return service.getDealerById(line.getDealerId()).getState();    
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
        // Column 5, Item, is given a text renderer.
        table.getTable().setColumnRenderer(5, new TextCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Rebuilds the title and rows from the stored message; report must be non-null, so this
        // needs a prior onMessage.
        this.loadReport(this.report);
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
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }

    private void loadReport(AnalysisMessage model) {
        this.report = model;
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        this.title = "Stockist Sales Report";
        // Example: dealer ids "7" resolving to code C01 give "Stockist Sales Report { Stockist -
        // C01 } From <from> to <to>". If dealer 7 is not found, the title stays without stockist
        // or dates, and "7,9" gives "... For { All Stockist } From ... to ...".
        String names[] = this.report.getDealerIds().split(",");
        if (names.length == 1) {
            LedgerAccount dealer = service.getDealerById(ValueFormatter.toLong(names[0]));
            if (dealer != null) {
                this.title = this.title + " { Stockist - " + dealer.getCode() + " } From "
                        + formatter.formatDate(this.report.getFromDate()) + " to "
                        + formatter.formatDate(this.report.getToDate());
            }
        } else {
            this.title = this.title + " For { All Stockist } From "
                    + formatter.formatDate(this.report.getFromDate()) + " to "
                    + formatter.formatDate(this.report.getToDate());
        }
        // The title is also shown as the panel's titled border, besides being returned by
        // getReportTitle.
        this.table.setBorder(MainApp.createTitledBorder(this.title));
        rows.addAll(model.getRecords());
        this.table.getTable().setRows(rows);
    }
}
