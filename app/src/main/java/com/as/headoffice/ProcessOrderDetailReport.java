/*
 * Turns an AnalysisMessage of order details into rows for a 25-column report table that mixes
 * fixed codes with per-line data. The constructor registers this object as the data source of the
 * view's table. onMessage enriches each OrderDetail in place with a customer code, material code
 * and storage location looked up through app, then hands the list to the table. getValueAt maps
 * each column to one of those stored values, a field of the detail or a constant. Column names,
 * column classes and the visible count must stay in step at 25 entries.
 */
package com.as.headoffice;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderDetail;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class ProcessOrderDetailReport implements ReportTableModel {

    private MainApp app;
    private AsuiReportPanelTopComponent reportView;
    private ValueFormatter numberUtil;
    private String reportTitle;
    /**
     * Null until the first onMessage. After that, the same Vector is cleared and refilled on each
     * message, and it is the object passed to setRows.
     */
    private Vector details;
    /**
     * The last accepted message, kept so refreshTable can send it again.
     */
    private AnalysisMessage currentReport;

    public ProcessOrderDetailReport(MainApp app, AsuiReportPanelTopComponent reportView) {
        this.app = app;
        this.reportView = reportView;
        numberUtil = MainApp.getClient().getMenuState();
        // The view's table reads its columns and rows from this object from construction onward.
        this.reportView.getTable().setDataSource(this);
    }

    /**
     * The paging, toggle, edit, add, click and refresh hooks are empty, and getComboBoxModel
     * returns null, so the rows change only through onMessage.
     */
    public final void onIndexChanged(int newPage) {
    }

    public final void onToggle(Boolean changeFlag) {
    }

    public final ComboBoxModel getComboBoxModel() {
        return null;
    }

    public final void onMessage(Message data) {
        // Any other message type is ignored and the current rows stay as they are.
        if (!(data instanceof AnalysisMessage)) {
            return;
        }
        currentReport = (AnalysisMessage) data;
        if (details == null) {
            details = new Vector();
        } else {
            details.clear();
        }
        // The raw cast requires getDetails to hold only OrderDetail objects; any other element
        // throws ClassCastException inside the loop.
        for (OrderDetail detail : (Vector<OrderDetail>) (Vector) currentReport.getDetails()) {
            // Each detail is changed in place, so the objects inside currentReport carry the
            // derived customer code, material and storage location.
            LedgerAccount customer = app.getDealerById(detail.getCustomerId());
            Item product = app.getItemById(detail.getProductId());
            ItemGroup prodCat = app.getItemGroupById(product.getCategoryId());
            detail.setCustomerCode(customer.getCode());
            // Spare categories and TOOLS get "FG" appended to the product code; the TOOLS test
            // ignores case, so code A100 in a category named Tools becomes A100FG. All other
            // categories keep the code unchanged.
            if (!PartCategories.getInstance().isSpareCategory(prodCat.getName()) && !prodCat.getName().equalsIgnoreCase("TOOLS")) {
                detail.setMaterial(product.getCode());
            } else {
                detail.setMaterial(product.getCode() + "FG");
            }
            // The storage location is chosen in this order: spare categories get SP03, TOOLS gets
            // STLA, categories matched by isLubCategory get SLUB and all others get SPRM. A
            // category that is both spare and matched by isLubCategory takes the spare branch.
            if (PartCategories.getInstance().isSpareCategory(prodCat.getName())) {
                detail.setStorageLocation("SP03");
                // A null or empty location on the product keeps the SP03 default.
                if (product.getStorageLocation() != null && !product.getStorageLocation().isEmpty()) {
                    detail.setStorageLocation(product.getStorageLocation());
                }
            } else if (prodCat.getName().equalsIgnoreCase("TOOLS")) {
                detail.setStorageLocation("STLA");
            } else if (PartCategories.getInstance().isLubCategory(prodCat.getName())) {
                detail.setStorageLocation("SLUB");
            } else {
                detail.setStorageLocation("SPRM");
            }
            details.add(detail);

        }
        reportTitle = "Process Order Detail Report";

        reportView.setReportTitle(reportTitle);
        reportView.getTable().setRows(details);
    }

    /**
     * Totals are shown for the line column and the four quantity columns: 12 Quantity, 17 Ordered
     * Qty, 18 Balance Qty and 24 O Qty.
     */
    public final boolean showTotalForColumn(int colIndex) {
        switch (colIndex) {
            case 0:
            case 12:
            case 17:
            case 18:
            case 24:
                return true;
            default:
                return false;
        }
    }

    public final String[] getColumnNames() {
        // The order of these names must match getValueAt's switch and the class array in
        // getcolumnClass.
        String columnNames[] = {"Line", "SO_Type", "Sales Org", "Dist Chanl", "Division", "Sold To", "Ship To", "Bill To", "PO Number", "PO Date", "Rq Dlv Date", "Material", "Quantity", "Plant", "Storage Location", "DMode", "Rate", "Ordered Qty", "Balance Qty", "O Ref. No.", "T Ref. No.", "SAP O Ref. No.", "SAP T Ref. No.", "O Item", "O Qty"};
        return columnNames;
    }

    public final boolean isCellEditable(int row, int column) {

        return false;
    }

    public final int getVisibleColumnCount() {
        return 25;
    }

    /**
     * Column 0 is typed with the serial-number renderer class. An index outside 0 to 24 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final Class getcolumnClass(int column) {
        Class c[] = {SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class,
            String.class, Date.class, Date.class, String.class, BigDecimal.class, String.class,
            String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
            String.class, String.class, Long.class, Long.class, String.class, BigDecimal.class};
        return c[column];
    }

    public final Object getValueAt(int row, int column) {
        // onMessage must have run first, because details is null before it. A row outside the list
        // yields an empty string rather than an exception.
        if (row < 0 || row >= details.size()) {
            return "";
        }
        OrderDetail detail = (OrderDetail) details.elementAt(row);
        switch (column) {

            case 0:
                // Line numbers are one-based: row 0 shows 1.
                return row + 1;
            case 1:
                // Order type STD, in any letter case, maps to ZSPD; every other type maps to ZVOR.
                if (detail.getOrderType().equalsIgnoreCase("STD")) {
                    return "ZSPD";
                } else {
                    return "ZVOR";
                }
            case 2:
                // Columns 2, 3, 4 and 13 return constants that are the same on every row.
                return "ITL1";
            case 3:
                return "DL";
            case 4:
                return "SP";
            case 5:
                // Sold To, Ship To and Bill To all show the customer code set in onMessage.
                return detail.getCustomerCode();
            case 6:
                return detail.getCustomerCode();
            case 7:
                return detail.getCustomerCode();
            case 8:
                return detail.getPoNumber();
            case 9:
                // The PO date fills both PO Date and Rq Dlv Date, and setTableAttributes gives
                // both columns a DateCellRenderer.
                return detail.getPoDate();
            case 10:
                return detail.getPoDate();
            case 11:
                return detail.getMaterial();
            case 12:
                // The Quantity column shows the balance quantity, the same value as column 18,
                // formatted with the product's item flag.
                return numberUtil.format(MainApp.getItemFlag(detail.getProductId()), detail.getBalanceQty());
            case 13:
                return "3000";
            case 14:
                return detail.getStorageLocation();
            case 15:
                return detail.getDeliveryMode();
            case 16:
                BigDecimal dValue = detail.getRate();
                return AdcNumberFormatter.getDefault().setAmount(dValue);
            case 17:
                return numberUtil.format(MainApp.getItemFlag(detail.getProductId()), detail.getOrderedQty());
            case 18:
                return numberUtil.format(MainApp.getItemFlag(detail.getProductId()), detail.getBalanceQty());
            case 19:
                // Built by string concatenation: the literal 1, then the branch id formatted by
                // numberUtil with argument 3, then the order number. Column 20 does the same with
                // the transfer number.
                return "1" + numberUtil.format(3, detail.getBranchId()) + detail.getOrderNo();
            case 20:
                return "1" + numberUtil.format(3, detail.getBranchId()) + detail.getTransferNo();
            case 21:
                return detail.getHo_id();
            case 22:
                return detail.getSapTransferRefNo();
            case 23:
                // Columns 23 and 24 repeat the material and the ordered quantity; their tooltips
                // are set in setTableAttributes.
                return detail.getMaterial();
            case 24:
                return numberUtil.format(MainApp.getItemFlag(detail.getProductId()), detail.getOrderedQty());
        }
        // Any column outside 0 to 24 falls through to an empty string.
        return "";
    }

    public final void setValueAt(Object value, int row, int column) {
    }

    public final void getAddBtnAction() {
    }

    public final void tableMouseClickedAction(MouseEvent evt) {
    }

    public final void onRefresh() {
    }

    public final void setTableAttributes() {
        // Column 0 gets 45 for both width arguments, keeping the line-number column narrow.
        reportView.getTable().setColumnWidth(0, 45, 45);
        reportView.getTable().setColumnRenderer(9, new DateCellRenderer());
        reportView.getTable().setColumnRenderer(10, new DateCellRenderer());
        reportView.getTable().setColumnToolTip(23, "This is used for Original Item.");
        reportView.getTable().setColumnToolTip(24, "This is used for Original Qty.");


    }

    public final String getParentName() {
        // Returns the fully qualified class name, com.as.headoffice.ProcessOrderDetailReport.
        return this.getClass().getName();
    }

    public final void refreshTable() {
        // Sends the last accepted AnalysisMessage again as the request.
        app.sendRequest(currentReport);
    }

    public final String getReportTitle() {
        return reportTitle;
    }
}
