/*
 * Table model for the banker report panel. It takes TransactionListMessage replies, keeps their
 * records in rows and serves each cell by column index to the shared report table. Remarks and
 * Select edits are written back into those records. The constructor registers this model as the
 * table's handler and hooks a ReportActionListener onto the table's popup menu; that listener
 * reads module, tableView, rows and dateFormatter directly from this class. refreshTable asks for
 * fresh data by sending the last received report message back through the module.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupCodes;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.Message;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.TransactionListMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class BankerReportTableModel  implements ReportTableModel {

    /**
     * These fields are package-private because ReportActionListener reads them to act on the
     * selected records.
     */
    BankerHandler module ;
    private String  reportTitle;
    com.as.client.asui.common.AsuiReportPanelTopComponent tableView;
    ValueFormatter dateFormatter;
    /**
     * Stays null until the first report message arrives. After that, the same Vector is cleared
     * and refilled on each reply, and it is the object handed to the table.
     */
    Vector rows = null;

    /**
     * The last list message received. refreshTable re-sends it to request the same report again.
     */
    private TransactionListMessage lastReport;
    private ActionListener buttonListener = new ReportActionListener(this);

    public BankerReportTableModel(BankerHandler module, com.as.client.asui.common.AsuiReportPanelTopComponent tableView) {
        this.module = module;
        dateFormatter = ClientDataCache.getInstance().getDateFormatter();
        this.tableView = tableView;
        tableView.getTable().setHandler(this);
        // Registered under 322, the same code the Banker menu uses to open the PRINCIPAL report,
        // so the popup menu commands reach buttonListener.
        ToolbarRegistry.getInstance().register(322, this.tableView.getTable().getPopupMenu(), buttonListener);
    }

    @Override
    public void onIndexChanged(int i) {

    }

    @Override
    public void onToggle(Boolean aBoolean) {

    }

    @Override
    public void onActivate() {

    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    /**
     * Messages of any other class are ignored. For a report type other than PRINCIPAL or INTEREST,
     * rows are still cleared, no records are added and the previous title is kept.
     */
    @Override
    public void onMessage(Message received) {
        if(received instanceof TransactionListMessage){
            TransactionListMessage message = (TransactionListMessage) received;
            this.lastReport = message;
            if (rows == null) {
                rows = new Vector();
            } else {
                rows.clear();
            }
            Vector tableRows = new Vector();
            if (message.getReportType().equals("PRINCIPAL")) {
                reportTitle = "Principal Transaction Report " + dateFormatter.format(message.getFromDate()) + " To " + dateFormatter.format(message.getToDate());
                for(TransactionMessage t : (Vector<TransactionMessage>) (Vector) message.getRecords() ){
                    // Records with status N have both P-amounts zeroed before they are added, so
                    // columns 9 and 10 show 0 for them.
                    if(t.getStatus() != null && t.getStatus().equals("N")){
                        t.setP1Amount(BigDecimal.ZERO);
                        t.setP2Amount(BigDecimal.ZERO);
                    }
                    tableRows.add(t);
                }
            } else if (message.getReportType().equals("INTEREST")) {
                reportTitle = "Interest Transaction Report " + dateFormatter.format(message.getFromDate()) + " To " + dateFormatter.format(message.getToDate());
                tableRows.addAll(message.getRecords());
            }
            tableView.setReportTitle(reportTitle);
            // Rows are collected in a temporary Vector first and then appended to rows, which the
            // table receives as the same object.
            rows.addAll(tableRows);
            tableView.getTable().setRows(rows);
        }


    }

    /**
     * Totals are shown for the serial column and for Amount, P-1, P-2, Supplier Bal and Customer
     * Bal.
     */
    @Override
    public boolean showTotalForColumn(int i) {
        return i == 0 ||
                i == 8 ||
                i == 9 ||
                i == 10 ||
                i == 11 ||
                i == 12;
    }

    /**
     * Returns 23 names while getVisibleColumnCount reports 21, so the two group columns, indexes
     * 21 and 22, lie past the visible count. Party labels go through Translator.
     */
    @Override
    public String[] getColumnNames() {
        String columnNames[] = {"S.No.", "Date", Translator.getInstance().translate("Supplier"), Translator.getInstance().translate("Customer Name"),
                Translator.getInstance().translate("Supplier Rate"), Translator.getInstance().translate("Customer Rate"), "R Base", "Cheque No.",
                "Amount", "P-1 Amt", "P-2 Amt",
                Translator.getInstance().translate("Supplier Bal"), Translator.getInstance().translate("Customer Bal"),
                "Period", "P Base", "Due Date", "Days", "Status", "Remarks", "Boy Name", "Select",
                Translator.getInstance().translate("Supplier Group"), Translator.getInstance().translate("Customer Name Group")};
        return columnNames;
    }

    /**
     * Only Remarks (18) and Select (20) are editable, which matches the two columns setValueAt
     * stores.
     */
    @Override
    public boolean isCellEditable(int i, int i1) {
        if (i1 == 18 || i1 == 20) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getVisibleColumnCount() {
        return 21;
    }

    /**
     * The class array runs parallel to the column names and has 23 entries, so an index of 23 or
     * more throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Class getcolumnClass(int i) {
        Class vals[] = {SerialNumberCellRenderer.class, Date.class, String.class, String.class, BigDecimal.class,
                BigDecimal.class, String.class, String.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class,
                Long.class, String.class, Date.class, Long.class, String.class,
                String.class, String.class, Boolean.class, String.class, String.class};
        return vals[i];
    }

    /**
     * Each cell is read from the TransactionMessage at row i. Names are resolved through the
     * ledger cache or module lookups, and amounts are formatted with AdcNumberFormatter.
     */
    @Override
    public Object getValueAt(int i, int i1) {
        if(i < 0 && i < rows.size()){
            return "";
        }else{
            TransactionMessage tm = (TransactionMessage) rows.elementAt(i);
            switch(i1){
                case 0:
                    // The serial number is the row index plus one, so row 0 shows 1.
                    return i + 1;
                case 1:
                    return tm.getDate();
                case 2: // Supplier
                    // An id of zero or less means no supplier, and an empty string is shown.
                    if (tm.getSupplierId() > 0) {
                        return ClientDataCache.getInstance().getLedgerAccountsById().get(tm.getSupplierId()).getName();
                    } else {
                        return "";
                    }
                case 3: // Customer Name
                    if (tm.getCustomerId() > 0) {
                        return module.findById(tm.getCustomerId()).getName();
                    } else {
                        return "";
                    }
                case 4: // Supplier Rate
                {
                    BigDecimal val = tm.getSupplierRate();
                    return AdcNumberFormatter.getDefault().setAmount(val);
                }

                case 5: // Customer Rate
                {
                    BigDecimal val = tm.getCustomerRate();
                    return AdcNumberFormatter.getDefault().setAmount(val);
                }
                case 6: // R Base
                {
                    LookupCodes  lookupCodes = LookupCodes.getInstance();
                    // The rate-base code is shown as its label from LookupCodes.
                    return lookupCodes.getLabel(tm.getRateBase());
                }
                case 7: // Cheque No.
                    return tm.getChequeNumber();

                case 8: // Amount
                {
                    BigDecimal val = tm.getAmount();
                    return AdcNumberFormatter.getDefault().setAmount(val);
                }

                case 9: // P-1 Amt
                {
                    BigDecimal val = tm.getP1Amount();
                    return AdcNumberFormatter.getDefault().setAmount(val);
                }

                case 10: // P-2 Amt
                {
                    BigDecimal val = tm.getP2Amount();
                    return AdcNumberFormatter.getDefault().setAmount(val);
                }

                case 11: // Supplier balance
                {
                    BigDecimal val = tm.getSupplierBalance();
                    return AdcNumberFormatter.getDefault().setAmount(val);
                }

                case 12: // Customer balance
                {
                    BigDecimal val = tm.getCustomerBalance();
                    return AdcNumberFormatter.getDefault().setAmount(val);
                }

                case 13: // Period
                    return tm.getPeriod();
                case 14: // P base
                    LookupCodes.getInstance();
                    // 1 shows Days, 3 Months and 4 Years. Any other value, 2 included, also shows
                    // Months.
                    switch(tm.getPeriodBase()){
                        case 1:
                            return "Days";
                        case 3:
                            return "Months";
                        case 4:
                            return "Years";
                        default:
                            return "Months";
                    }
                case 15: // Due Date
                    return tm.getDueDate();
                case 16: // Days
                    // Day count between the transaction date and the due date, as computed by
                    // ValueFormatter.daysBetween.
                    return ValueFormatter.daysBetween(tm.getDate(), tm.getDueDate());
                case 17: // Status
                    return LoanStatusHelper.getInstance().describeStatus(tm);
                case 18: // Remarks
                    return tm.getRemarks();
                case 19: // Boy Name
                    if(tm.getWorkerId() > 0){
                        return module.findById(tm.getWorkerId()).getName();
                    }else
                        return " ";
                case 20:// Select
                    // The Select checkbox shows the record's duplicate-request flag, which
                    // setValueAt updates.
                    return tm.isDuplicateRequest();
                case 21: // Supplier Group
                    if (tm.getSupplierId()> 0) {
                        // Resolves the supplier's ledger account, takes its group id and looks
                        // that group's name up through the module.
                        return module.findRecordById(ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(tm.getSupplierId())).getGroupId()).getName();
                    } else {
                        return "";
                    }
                case 22: // Customer Name Group
                    if (tm.getCustomerId() > 0) {
                        return module.findRecordById(module.findById(tm.getCustomerId()).getGroupId()).getName();
                    } else {
                        return "";
                    }

            }
        }
        // Reached only for a column index outside 0 to 22.
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent mouseEvent) {

    }

    @Override
    public void setTableAttributes() {
        // Column 0 is fixed at 45 pixels. Date and Period get aligned renderers, and rate, base
        // and amount columns get amount renderers.
        tableView.getTable().setColumnWidth(0, 45, 45);
        tableView.getTable().setColumnRenderer(1, new com.as.interfaces.cellRenderer.AlignedCellRenderer());
        tableView.getTable().setColumnRenderer(13, new com.as.interfaces.cellRenderer.AlignedCellRenderer());
        tableView.getTable().setColumnRenderer(5, new com.as.interfaces.cellRenderer.AmountCellRenderer());
        tableView.getTable().setColumnRenderer(6, new com.as.interfaces.cellRenderer.AmountCellRenderer());
        tableView.getTable().setColumnRenderer(9, new com.as.interfaces.cellRenderer.AmountCellRenderer());
        tableView.getTable().setColumnRenderer(10, new com.as.interfaces.cellRenderer.AmountCellRenderer());
        tableView.getTable().setColumnRenderer(11, new com.as.interfaces.cellRenderer.AmountCellRenderer());
        tableView.getTable().setColumnRenderer(12, new com.as.interfaces.cellRenderer.AmountCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Re-sends the stored request; lastReport is null until the first report reply arrives.
        module.send(lastReport);
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    /**
     * Stores the two editable columns, 18 (Remarks) and 20 (Select).
     */
    @Override
    public void setValueAt(Object value, int rowIndex, int colIndex) {
        // The new value is written into the record held in rows, so the next getValueAt and any
        // record later sent by ReportActionListener carry it. Other columns are ignored.
        if (colIndex == 20) {
            TransactionMessage fs = (TransactionMessage) rows.elementAt(rowIndex);
            fs.setDuplicateRequest((Boolean) value);
        } else if (colIndex == 18) {
            TransactionMessage fs = (TransactionMessage) rows.elementAt(rowIndex);
            fs.setRemarks((String) value);
        }
    }

    @Override
    public String getParentName() {
        // Uses the fully qualified class name as the parent name.
        return this.getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
        NewTransactionDialog jFrame;
        (jFrame = module.getWindows().getAssignDialog(true)).setMode("New_Transaction");
        jFrame.setTitle( "New Transaction: www.bookkeeper.example" );
        jFrame.setLocation(ClientUtils.centerInScreen(jFrame.getSize()));
        jFrame.setVisible(true);
    }
}
