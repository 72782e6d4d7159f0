/*
 * Backs a head-office order report table: onMessage takes an AnalysisMessage, picks a title and a
 * column layout from its report type, and fills the rows Vector with its OrderLine records, which
 * getValueAt then maps cell by cell. The layout methods getColumnNames, getVisibleColumnCount and
 * getcolumnClass all read the stored report, so they depend on onMessage having run first. The
 * three combo-box actions arrive by position in onIndexChanged. The first groups order reference
 * numbers by branch into an export request sent through MainApp.handleUpdateResponse, and the
 * other two open an Excel import dialog with different action types.
 */
package com.as.headoffice;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ImportFromExcelDialog;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.OrderExportMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

public final class OrderReportTable implements ReportTableModel {

    /**
     * Built in onMessage from the report type plus a branch suffix, and returned by
     * getReportTitle.
     */
    private String title;
    /**
     * Holds the current report's OrderLine records; created on the first message, then cleared and
     * refilled, so the table keeps the same Vector instance across reports.
     */
    private Vector rows;
    private MainApp service;
    private AsuiReportPanelTopComponent view;
    /**
     * Last AnalysisMessage received; the column layout methods read its report type, and
     * refreshTable hands it back to the service.
     */
    private AnalysisMessage report;
    private ValueFormatter formatter;

    public OrderReportTable(MainApp service, AsuiReportPanelTopComponent view) {
        this.service = service;
        this.view = view;
        // Quantity cells in columns 8 and 9 are formatted through this object.
        formatter = ClientDataCache.getInstance().getMenuState();
        // Registers this model with the panel's table before any report arrives.
        this.view.getTable().setTableListener(this);
        this.view.getActionButton().setText("Proceed");
        this.view.getActionButton().setToolTipText("Proceed");
    }

    @Override
    public void onIndexChanged(int selectedIndex) {
        
        // Indexes follow the order of the actions in getComboBoxModel: 0 builds the export
        // request, and 1 and 2 open the import dialog.
        if (selectedIndex == 0) {
            // With no rows loaded, nothing is sent.
            if (rows != null && !rows.isEmpty()) {
                // group the order reference numbers by branch
                Hashtable hash = new Hashtable();
                for (int i = 0; i < rows.size(); i++) {

                    OrderLine line = (OrderLine) rows.elementAt(i);

                    // Lines sharing a branch id go into one Vector, and a reference number
                    // repeated across lines appears twice. Example: lines (branch 3, ref 101), (3,
                    // 102) and (5, 201) give 3 → [101, 102] and 5 → [201].
                    if (hash.containsKey(line.getBranchId())) {
                        ((Vector) hash.get(line.getBranchId())).add(line.getOrderRefNo());
                    } else {
                        Vector vc = new Vector();
                        vc.add(line.getOrderRefNo());
                        hash.put(line.getBranchId(), vc);
                    }
                }

                Vector vsent = new Vector();
                Enumeration e = hash.keys();
                while (e.hasMoreElements()) {
                    // The cast requires branch ids to be stored as Long keys; Hashtable
                    // enumeration has no defined order, so per-branch messages come out unsorted.
                    Long key = (Long) e.nextElement();
                    OrderExportMessage model = new OrderExportMessage();
                    model.setBranchId(key);
                    model.setItems((Vector) hash.get(key));
                    vsent.add(model);
                }

                // The outer message carries one OrderExportMessage per branch as its items and has
                // no branch id of its own; the request type string tells the handler which export
                // to produce.
                OrderExportMessage model = new OrderExportMessage();
                model.setItems(vsent);
                model.setRequestType("EXCEL_SAP");
                service.handleUpdateResponse(model);
            }
        } else if (selectedIndex == 1) {
            // Both import actions take the same dialog path; only the action type set after
            // showing it differs.
            ImportFromExcelDialog exolDialog = ClientDataCache.getInstance().getDialogFactory().getImportExcelPanel(true);
            Dimension dim = exolDialog.getSize();
            exolDialog.setLocation(ClientUtils.getCenteredLocation(dim));
            exolDialog.setVisible(true);
            exolDialog.setActionType("Process SAP Data");
        } else if (selectedIndex == 2) {
            ImportFromExcelDialog exolDialog = ClientDataCache.getInstance().getDialogFactory().getImportExcelPanel(true);
            Dimension dim = exolDialog.getSize();
            exolDialog.setLocation(ClientUtils.getCenteredLocation(dim));
            exolDialog.setVisible(true);
            exolDialog.setActionType("Process Delivery Data");
        }
    }

    @Override
    public void onActivate() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        // Each entry's position is the index that onIndexChanged receives.
        String actions[] = {"Generate Excel For SAP",
            "Process SAP Data From Excel",
            "Process Delivery Data From Excel"};
        return new DefaultComboBoxModel(actions);
    }

    @Override
    public void onMessage(Message msgReceived) {
        if (msgReceived instanceof AnalysisMessage) {
            // Kept for the layout methods and for refreshTable.
            this.report = (AnalysisMessage) msgReceived;
            if (this.rows == null) {
                this.rows = new Vector();
            } else {
                this.rows.clear();
            }
            // trim tolerates padding around the report type; a null type falls through to the
            // default title and to the 13-column layout.
            if (report.getReportType() != null && report.getReportType().trim().equals("PENDING_ORDER_VOR")) {
                this.title = "HO VOR Order Report";
            } else {
                this.title = "Process Order Report";
            }
            // Example: dealer ids "12" give one entry, so the title becomes "Process Order Report
            // { Branch- <code> }" when dealer 12 resolves and stays unsuffixed when it doesn't;
            // "12,15" gives "{ All Branches }".
            String names[] = this.report.getDealerIds().split(",");
            if (names.length == 1) {
                LedgerAccount dealer = service.getDealerById(ValueFormatter.toLong(names[0]));
                if (dealer != null) {
                    this.title = this.title + " { Branch- " + dealer.getCode() + " }";
                }
            } else {
                this.title = this.title + " { All Branches }";
            }

            view.setReportTitle(this.title);
            // The records are added as OrderLine objects, and getValueAt casts each row back to
            // OrderLine.
            rows.addAll(report.getRecords());
            view.getTable().setRows(rows);

        }
    }

    @Override
    public boolean showTotalForColumn(int columnIndex) {
        // Totals appear for the serial column and the three numeric columns: Order Amount, Ordered
        // Qty and Balance Qty.
        if (columnIndex == 0 || columnIndex == 7
                || columnIndex == 8 || columnIndex == 9) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        String[] columns = null;
        // The report type chooses between 17 columns, which add FIR and vehicle details, and 13;
        // getVisibleColumnCount and getcolumnClass make the same choice and must stay in step with
        // this.
        if (report.getReportType() != null && report.getReportType().trim().equals("PENDING_ORDER_VOR")) {
            columns = new String[]{"S.No", "Date", "Order No.", "Stockist Code",
                        "City", "D.Mode", "Order Days", "Order Amount",
                        "Ordered Qty", "Balance Qty", "Fill %", "O Ref. No.", "SAP O Ref. No.",
                        "FIR", "Model", "Engine", "Chasis"};

        } else {
            columns = new String[]{"S.No", "Date", "Order No.", "Stockist Code",
                        "City", "D.Mode", "Order Days", "Order Amount",
                        "Ordered Qty", "Balance Qty", "Fill %", "O Ref. No.", "SAP O Ref. No."};
        }

        return columns;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        if (report.getReportType() != null && report.getReportType().trim().equals("PENDING_ORDER_VOR")) {
            // Matches the lengths of the two arrays in getColumnNames and getcolumnClass.
            return 17;
        } else {
            return 13;
        }
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        Class[] classes = null;
        if (report.getReportType() != null && report.getReportType().trim().equals("PENDING_ORDER_VOR")) {
            classes = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class,
                        String.class, String.class, String.class,
                        Long.class, BigDecimal.class,
                        BigDecimal.class, BigDecimal.class, BigDecimal.class, Long.class, Long.class,
                        String.class,
                        String.class, String.class, String.class};

        } else {
            classes = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class,
                        String.class, String.class, String.class,
                        Long.class, BigDecimal.class,
                        BigDecimal.class, BigDecimal.class, BigDecimal.class, Long.class, Long.class};
        }

        // An index at or past the chosen array's length throws ArrayIndexOutOfBoundsException, so
        // callers must stay below getVisibleColumnCount.
        return classes[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows outside the current list and unmatched columns both yield an empty string.
        if (rowIndex >= 0 && rowIndex < rows.size()) {
            OrderLine line = (OrderLine) rows.elementAt(rowIndex);

            switch (columnIndex) {
                case 0:
                    // The serial number is 1-based and follows the table position, not any field
                    // of the line.
                    return rowIndex + 1;
                case 1:
                    return line.getOrderDate();
                case 2:
                    return line.getOrderNo();
                case 3:
                    // A dealer id of zero or below skips the lookup, so an unset id and an unknown
                    // dealer both show an empty cell; the city column follows the same rule.
                    LedgerAccount codeDealer = line.getDealerId() > 0 ? service.getDealerById(line.getDealerId()) : null;
                    if (codeDealer != null) {
                        return codeDealer.getCode();
                    }
                    return "";
                case 4:
                    LedgerAccount cityDealer = line.getDealerId() > 0 ? service.getDealerById(line.getDealerId()) : null;
                    if (cityDealer != null) {
                        return cityDealer.getCity();
                    }
                    return "";
                case 5:
                    return line.getDeliveryMode();
                case 6:
                    // Recomputed on every call from the order date to the current date, so the
                    // value moves with the clock without any reload.
                    return ValueFormatter.daysBetween(line.getOrderDate(), new Date());
                case 7:
                    BigDecimal amt = line.getOrderAmount();
                    return AdcNumberFormatter.getDefault().setAmount(amt);
                case 8:
                    // The item's flag from MainApp.getItemFlag goes along with the quantity; the
                    // balance column uses the same pairing.
                    return formatter.formatQuantity(MainApp.getItemFlag(line.getItemId()), line.getOrderedQty());
                case 9:
                    return formatter.formatQuantity(MainApp.getItemFlag(line.getItemId()), line.getBalanceQty());

                case 10:
                    // Fill % is the delivered share of the ordered quantity, (ordered − balance) /
                    // ordered, kept to six decimals with HALF_UP before multiplying by 100.
                    // Example: ordered 10 and balance 4 give 6/10 = 0.600000, shown as 60. The
                    // ordered quantity must be non-zero for the division.
                    BigDecimal bal = line.getOrderedQty().subtract(line.getBalanceQty()).divide(line.getOrderedQty(), 6, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
                    return AdcNumberFormatter.getDefault().setAmount(bal);
                case 11:
                    return line.getOrderRefNo();
                case 12:
                    // The second reference column is filled from the line's head-office id.
                    return line.getHo_id();
                case 13:
                    // Columns 13 to 16 are only asked for in the 17-column layout; lines without
                    // vehicle details show empty cells.
                    if (line.getVehicleDetails() != null) {
                        return line.getVehicleDetails().getFirNumber();
                    }
                    return "";
                case 14:
                    if (line.getVehicleDetails() != null) {
                        return line.getVehicleDetails().getModel();
                    }
                    return "";
                case 15:
                    if (line.getVehicleDetails() != null) {
                        return line.getVehicleDetails().getEngineNumber();
                    }
                    return "";
                case 16:
                    if (line.getVehicleDetails() != null) {
                        return line.getVehicleDetails().getChassisNumber();
                    }
                    return "";
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
      
    }



    @Override
    public void setTableAttributes() {
        // Column 0 gets 45 for both width arguments, and column 1 gets a date renderer to match
        // its Date class.
        this.view.getTable().setColumnWidth(0, 45, 45);
        this.view.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    @Override
    public void onToggle(Boolean toggling) {
    }

    @Override
    public void refreshTable() {
        // Passes the last received report back to the service instead of re-reading rows locally;
        // before any message arrives the argument is null.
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
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }

}
