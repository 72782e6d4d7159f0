/*
 * Backs a read-only report table of sales-return vouchers. applyRequest accepts a report response
 * of either return type, builds a title from its period, book and party, and passes its entries to
 * loadRows, which fills rows and hands them to the table. getValueAt then turns each row and one
 * of 34 column indexes into a display value, looking names up through the connection and the
 * client caches. A popup-menu listener, registered in the constructor, reads the current selection
 * and sends print, modify, consumption and e-invoice requests through the connection, or opens
 * bulk-modify dialogs. refreshTable and reloadRows both dereference reportRequest, so they need an
 * earlier applyRequest to have stored one.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.UnitConverter;
import com.as.client.asui.common.EditPermissions;
import com.as.common.Message;
import com.as.common.VoucherEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.PrintDetailsRequest;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ReportFilterRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Serves as the table's model and as its handler. The constructor registers it with the panel's
 * table, and the menu listener reaches the panel's selection through tablePanel.
 */
public final class SaleReturnTable implements ReportTableModel {
    /**
     * Used both to look up accounts, boys and groups by id and to send every outgoing request.
     */
    private final AppContext connection;
    private final AsuiReportPanelTopComponent tablePanel;
    /**
     * Stays null until the first loadRows. After that the same Vector is cleared and refilled, and
     * getValueAt indexes straight into it.
     */
    private Vector rows;
    /**
     * Stays null until applyRequest accepts a response. printDetails sends it as the request
     * title.
     */
    private String reportTitle;
    /**
     * Taken once from the client cache's menu state. loadRows uses it to compute each entry's
     * balance.
     */
    private final ValueFormatter calculator;
    /**
     * The last response accepted by applyRequest. loadRows, reloadRows and refreshTable
     * dereference it without a null check.
     */
    private ItemRateResponse reportRequest = null;
    private JMenuItem einvoiceMenuItem;
    /**
     * Most branches dispatch on the menu item's text. The last three use the action command
     * instead, which for a JMenuItem is its text unless a command was set. Events whose source is
     * not a JMenuItem are ignored.
     */
    private final ActionListener menuListener = event -> {
        if (event.getSource() instanceof JMenuItem) {
            JMenuItem source;
            // Bulk print: each selected entry becomes its own PrintRequest, and all of them travel
            // in one MultiFlagRequest. If any exception is thrown while building or sending, the
            // whole batch is dropped and nothing is shown.
            if ((source = (JMenuItem) event.getSource()).getText().equalsIgnoreCase("Print")) {
                SaleReturnTable table = this;
                try {
                    Vector vector = new Vector<>();
                    Vector<VoucherEntry> entries;
                    for (VoucherEntry entry : entries = table.tablePanel.getTable().getSelectedEntries()) {
                        PrintRequest printRequest;
                        (printRequest = new PrintRequest()).setType("SR");
                        printRequest.setVoucherId(entry.getId());
                        printRequest.setPrintRequest(true);
                        printRequest.setMsg_key("Sale_Return_Print");
                        vector.add(printRequest);
                    }
                    MultiFlagRequest multiFlag;
                    (multiFlag = new MultiFlagRequest()).setAction("MULTI_VOUCHER_PRINT");
                    multiFlag.setRequests(vector);
                    multiFlag.setType("I");
                    multiFlag.setPrintRequest(true);
                    table.connection.send(multiFlag);
                } catch (Exception e) {
                    return;
                }
            } else {
                if (source.getText().equalsIgnoreCase("Print Details")) {
                    printDetails();
                    return;
                }
                if (source.getText().equalsIgnoreCase("Print Credit Note")) {
                    SaleReturnTable table = this;
                    // The row index from the table is used straight on this.rows. With no row
                    // selected the index is negative, so a message is shown instead.
                    if (table.tablePanel.getTable().getSelectedRow() < 0) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                                "Please select at least One row");
                        return;
                    }
                    // Reads the entry from rows by table index, where most other branches use
                    // getSelectedEntries. Only this one row is printed, even when several are
                    // selected.
                    VoucherEntry entry = (VoucherEntry) rows.elementAt(table.tablePanel.getTable().getSelectedRow());
                    PrintRequest printRequest;
                    (printRequest = new PrintRequest()).setType("SR");
                    printRequest.setMsg_key("Credit_Note");
                    printRequest.setVoucherId(entry.getId());
                    printRequest.setPrintRequest(true);
                    table.connection.send(printRequest);
                    return;
                }
                // With no row selected, the negative index makes elementAt throw. The catch then
                // returns without any message. A type "I" request is sent only when
                // EditPermissions allows modifying the entry.
                if (source.getText().equalsIgnoreCase("Modify")) {
                    SaleReturnTable table = this;
                    try {
                        VoucherEntry entry;
                        if (EditPermissions.canModify(entry = (VoucherEntry) table.rows.elementAt(table.tablePanel.getTable().getSelectedRow()))) {
                            PrintRequest printRequest;
                            (printRequest = new PrintRequest()).setType("I");
                            printRequest.setVoucherId(entry.getId());
                            table.connection.send(printRequest);
                        }
                    } catch (Exception e) {
                        return;
                    }
                } else if (source.getText().equalsIgnoreCase("Modify Challan Number")) {
                    SaleReturnTable table = this;
                    if (table.tablePanel.getTable().getSelectedRow() >= 0) {
                        Vector vector = new Vector<>();
                        vector.add(Long.valueOf(((VoucherEntry) table.tablePanel.getTable().getSelectedEntries().elementAt(0)).getId()));
                        if (!vector.isEmpty()) {
                            BulkModifyController controller;
                            (controller = BulkModifyController.getInstance()).setSelectedItems(vector);
                            controller.setupDialog("MODIFY_SR_CHALLAN_NO");
                        }
                        return;
                    }
                    // Reached only when no row is selected, because the selected-row branch above
                    // always returns.
                    MessageDialogs.showWarning(table.tablePanel, "Please Select atleast one row");
                } else if (source.getText().equalsIgnoreCase("Modify Debit Note")) {
                    SaleReturnTable table = this;
                    if (table.tablePanel.getTable().getSelectedRow() >= 0) {
                        Vector vector = new Vector<>();
                        vector.add(Long.valueOf(((VoucherEntry) table.tablePanel.getTable().getSelectedEntries().elementAt(0)).getId()));
                        if (!vector.isEmpty()) {
                            BulkModifyController controller;
                            (controller = BulkModifyController.getInstance()).setSelectedItems(vector);
                            controller.setupDialog("MODIFY_SR_DEBIT_NOTE");
                        }
                        return;
                    }
                    MessageDialogs.showWarning(table.tablePanel, "Please Select atleast one row");
                } else {
                    if (source.getText().equalsIgnoreCase("Modify Agent")) {
                        modifyAgent();
                        return;
                    }
                    // Asks for the consumption of the first selected voucher. The request title is
                    // the name of the voucher's party account.
                    if (source.getText().equalsIgnoreCase("Show Consumption")) {
                        SaleReturnTable table = this;
                        if (table.tablePanel.getTable().getSelectedRow() >= 0) {
                            VoucherEntry entry = (VoucherEntry) table.tablePanel.getTable().getSelectedEntries().firstElement();
                            AttribRelRequest attribRequest = new AttribRelRequest();
                            Vector vector;
                            (vector = new Vector<>()).add(Long.valueOf(entry.getId()));
                            attribRequest.setTitle(table.connection.getAccount(entry.getAccountId()).getName());
                            attribRequest.setItems(vector);
                            attribRequest.setAction("SConsRet");
                            table.connection.send(attribRequest);
                            return;
                        }
                        AppContext appContext = table.connection;
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                                "Please select at least One row");
                    } else if (source.getText().equalsIgnoreCase("Generate EInvoice")) {
                        SaleReturnTable table = this;
                        try {
                            VoucherEntry entry;
                            if (EditPermissions.canModify(entry = (VoucherEntry) table.rows.elementAt(table.tablePanel.getTable().getSelectedRow()))) {
                                if (entry.getEInvoiceNo() != null && !entry.getEInvoiceNo().isEmpty()) {
                                    AppContext appContext = table.connection;
                                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                                            new StringBuilder("E-Invoice already Generated for this invoice with ")
                                            .append(entry.getEInvoiceNo()).append(" EInvoice bill number").toString());
                                } else {
                                    PrintRequest printRequest;
                                    (printRequest = new PrintRequest()).setType("I");
                                    printRequest.setVoucherId(entry.getId());
                                    printRequest.setMsg_key("GENERATE_EINVOICE_BILL_SR");
                                    table.connection.send(printRequest);
                                }
                            }
                        } catch (Exception e) {
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                                    "E-Invoice could not be requested. Please select a row and try again.");
                            return;
                        }
                    } else {
                        // Cancel and Print share requestIrn. Only the flag differs: false cancels
                        // and true prints.
                        if (event.getActionCommand().equalsIgnoreCase("Cancel EInvoice")) {
                            requestIrn(false);
                            return;
                        }
                        if (event.getActionCommand().equalsIgnoreCase("Print EInvoice")) {
                            requestIrn(true);
                            return;
                        }
                        // The sync dialog opens only when the first selected entry has no
                        // e-invoice number. If it already has one, nothing happens and no message
                        // is shown.
                        if (event.getActionCommand().equalsIgnoreCase("Sync Einvoice")) {
                            SaleReturnTable table = this;
                            if (table.tablePanel.getTable().getSelectedRow() < 0) {
                                AppContext appContext = table.connection;
                                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                                        "Please select at least One row");
                                return;
                            }
                            VoucherEntry entry;
                            if ((entry = (VoucherEntry) table.tablePanel.getTable().getSelectedEntries().firstElement()).getEInvoiceNo() == null
                                    || entry.getEInvoiceNo().isEmpty()) {
                                BulkModifyController controller = BulkModifyController.getInstance();
                                Vector vector;
                                (vector = new Vector<>()).add(Long.valueOf(entry.getId()));
                                controller.setSelectedItems(vector);
                                controller.setupDialog("ChangeSaleReturnEinvIrn");
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Needs the panel's table and popup menu to already exist. The table is given this object as
     * its handler, and the menu is registered under id 355 with menuListener.
     */
    public SaleReturnTable(AppContext connection, AsuiReportPanelTopComponent tablePanel) {
        this.connection = connection;
        this.tablePanel = tablePanel;
        AppContext appContext = this.connection;
        calculator = ClientDataCache.getInstance().getMenuState();
        this.tablePanel.getTable().setHandler(this);
        SaleReturnTable table = this;
        ToolbarRegistry.getInstance().register(355, table.tablePanel.getTable().getPopupMenu(), table.menuListener);
        // findMenuItem may return null. In that case the item's visibility is left alone.
        table.einvoiceMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Generate EInvoice", table.tablePanel.getTable().getPopupMenu());
        if (table.einvoiceMenuItem != null) {
            // Client setting 27 decides whether Generate EInvoice shows. The early return only
            // skips the hide step.
            if (ClientSettings.isEnabled(27)) {
                table.einvoiceMenuItem.setVisible(true);
                return;
            }
            table.einvoiceMenuItem.setVisible(false);
        }
    }

    /**
     * Needs reportRequest to be set. Each kept entry is changed in place before it is added: it
     * gets a computed balance and its GSTIN, and the very same object goes into rows.
     */
    private void loadRows(Vector vector) {
        if (rows != null) {
            rows.clear();
        } else {
            rows = new Vector();
        }
        for (int i = 0; i < vector.size(); i++) {
            VoucherEntry entry = (VoucherEntry) vector.elementAt(i);
            new VoucherEntry();
            // Entries of kind 1 are only listed for the sales-return report types.
            if (reportRequest.getReportType().equals("SD_Return") || reportRequest.getReportType().equals("SD_RET_NO_TAX") || entry.getKind() != 1L) {
                VoucherEntry row = entry;
                ValueFormatter calc = this.calculator;
                long partyId = entry.getAccountId();
                long agentId = entry.getAgentId();
                long partyIdValue = partyId;
                ValueFormatter calc1 = calc;
                // The balance is computed from the party id and the agent id, with null as the
                // middle argument. The result is stored on the entry itself.
                entry.setComputedBalance(calc.computeBalance(partyIdValue, null, agentId));
                // The GSTIN is stored in the status info's fail-message slot. getValueAt reads it
                // back from there for column 33, the GSTIN column.
                row.getStatusInfo().setFailMessage(TaxCalculator.getInstance().getGstin(entry.getAccountId(), entry.getContactId()));
                rows.add(row);
            }
        }
        // The table receives the refilled rows after every rebuild, including when the filter
        // keeps no entries.
        tablePanel.getTable().setRows(rows);
    }

    /**
     * Totals are shown for the serial column 0, the money columns 3 to 8, Quantity 19 and Com Bal
     * 23. For example, i = 9 (Name) returns false and i = 19 returns true.
     */
    public final boolean showTotalForColumn(int i) {
        if (i != 0 && i != 3 && i != 4 && i != 5 && i != 6 && i != 7 && i != 8 && i != 19 && i != 23) {
            return false;
        }
        return true;
    }

    /**
     * The array order fixes the column indexes used by getValueAt, getcolumnClass,
     * showTotalForColumn and setTableAttributes. Reordering it means updating all of them.
     */
    public final String[] getColumnNames() {
        String[] names;
        return names = new String[]{"S.No", "Date", "Inv.No.", "Amount", "Tax1", "Tax2", "Discount", "Adjustment",
                "I/Amount", "Name", "Dispatch", "Boy Name", "Ch.No.", "Remarks", "Book Name", "Accept", "Tax Form No.",
                "Rec. Date", "Group", "Quantity", "City", "State", "S/Person", "Com Bal", "Debit Note", "Agent",
                "Vou No", "Contact ", "Comment", "After Tax-1", "Ledger", "E Invoice No.", "Screen Notes", "GSTIN"};
    }

    /**
     * Every cell is read-only, which is why setValueAt has an empty body.
     */
    public final boolean isCellEditable(int i, int i1) {
        return false;
    }

    /**
     * Must stay equal to the length of the names and classes arrays, 34 each.
     */
    public final int getVisibleColumnCount() {
        return 34;
    }

    /**
     * Indexes a fixed 34-entry array, so any i outside 0 to 33 throws
     * ArrayIndexOutOfBoundsException. Column 0 reports the serial-number renderer class rather
     * than a value type.
     */
    public final Class getcolumnClass(int i) {
        Class[] classes;
        return (classes = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class, BigDecimal.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class,
                String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class,
                Date.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class,
                String.class, String.class, Long.class, String.class, String.class, BigDecimal.class, String.class,
                String.class, String.class, String.class})[i];
    }

    /**
     * i is a position in rows and i1 a column index from getColumnNames. Lookups through the
     * connection run on every call, so nothing is cached per row.
     */
    public final Object getValueAt(int i, int i1) {
        VoucherEntry entry = (VoucherEntry) rows.elementAt(i);
        switch (i1) {
            case 0:
                // Gives a 1-based serial: row 0 shows 1.
                return i + 1;
            case 1:
                return entry.getDate();
            case 2:
                {
                    StringBuilder builder = new StringBuilder();
                    AppContext appCtx = this.connection;
                    long id = entry.getBookId();
                    AppContext appCtx1 = appCtx;
                    // Joins the book's prefix and the invoice number with one space, so prefix
                    // "SR" and invoice 42 give "SR 42".
                    return builder.append(ClientDataCache.getInstance().getBookPrefix(id)).append(" ").append(entry.getInvoiceNo()).toString();
                }
            case 3:
                {
                    BigDecimal amount = entry.getAmount();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 4:
                {
                    BigDecimal amount = entry.getTax1();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 5:
                {
                    BigDecimal amount = entry.getTax2();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 6:
                {
                    BigDecimal amount = entry.getDiscount();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 7:
                {
                    // Adjustment is the invoice amount minus amount, discount, tax1 and tax2, with
                    // each value first passed through ValueFormatter.orZero. For example 1200 -
                    // 1000 - 0 - 90 - 90 gives 20.
                    BigDecimal amount = ValueFormatter.orZero(entry.getInvoiceAmount())
                            .subtract(ValueFormatter.orZero(entry.getAmount()))
                            .subtract(ValueFormatter.orZero(entry.getDiscount()))
                            .subtract(ValueFormatter.orZero(entry.getTax1()))
                            .subtract(ValueFormatter.orZero(entry.getTax2()));
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 8:
                {
                    BigDecimal amount = entry.getInvoiceAmount();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 9:
                // A null name becomes empty and a non-null alias is appended in braces. Name
                // "North Store" with alias "NS" shows "North Store {NS}", and a null alias adds
                // nothing.
                return (entry.getName() != null ? entry.getName() : "")
                        + (entry.getAlias() != null ? new StringBuilder(" {").append(entry.getAlias()).append("}").toString() : "");
            case 10:
                return ValueFormatter.formatDispatch(entry.getDispatchType(), entry.getDispatchNote());
            case 11:
                // A boy id of 0 or below shows an empty cell, with no lookup.
                if (entry.getBoyId() > 0L) {
                    return this.connection.getBoy(entry.getBoyId()).getName();
                }
                return "";
            case 12:
                return entry.getChallanNo();
            case 13:
                return entry.getRemarks();
            case 14:
                // The book is looked up as an account by the entry's book id and shown by its
                // name.
                if (entry.getBookId() > 0L) {
                    return this.connection.getAccount(entry.getBookId()).getName();
                }
                return "";
            case 15:
                return entry.getAccepted();
            case 16:
                if (entry.getTaxFormNo() != null) {
                    return entry.getTaxFormNo();
                }
                return "";
            case 17:
                if (entry.getReceivedDate() != null) {
                    return entry.getReceivedDate();
                }
                return "";
            case 18:
                if (entry.getAccountId() > 0L) {
                    // Takes the party account's group id, then looks up that group's name.
                    return this.connection.getGroup(this.connection.getAccount(entry.getAccountId()).getGroupId()).getName();
                }
                return "";
            case 19:
                {
                    BigDecimal amount = entry.getQuantity();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 20:
                if (entry.getAccountId() > 0L) {
                    return this.connection.getAccount(entry.getAccountId()).getCity();
                }
                return "";
            case 21:
                if (entry.getAccountId() > 0L) {
                    // Two account lookups by the same id: one to test that the state id is
                    // positive, one to fetch it. A missing party or a missing state both give "".
                    if (this.connection.getAccount(entry.getAccountId()).getStateId() > 0L) {
                        AppContext appCtx = this.connection;
                        long relatedId = this.connection.getAccount(entry.getAccountId()).getStateId();
                        AppContext appCtx1 = appCtx;
                        return ClientDataCache.getInstance().getState(relatedId).getName();
                    }
                    return "";
                }
                return "";
            case 22:
                return entry.getSalesPerson();
            case 23:
                {
                    BigDecimal amount = entry.getCommissionBalance();
                    return AdcNumberFormatter.getDefault().setAmount(amount);
                }
            case 24:
                return entry.getDebitNote();
            case 25:
                if (entry.getAgentId() > 0L) {
                    AppContext appCtx = this.connection;
                    // The agent's name comes from the cached map of ledger accounts keyed by id.
                    return ClientDataCache.getInstance().getLedgerAccountsById().get(entry.getAgentId()).getName();
                }
                return "";
            case 26:
                return entry.getVoucherNo();
            case 27:
                return AppCache2.getInstance().getContactName(entry.getContactId());
            case 28:
                if (entry.getAccountId() > 0L) {
                    return this.connection.getAccount(entry.getAccountId()).getComment();
                }
                return "";
            case 29:
                {
                    BigDecimal amount = entry.getAmount();
                    // After Tax-1 is amount plus tax1. Each part goes through the formatter, and
                    // so does the sum. For example 1000 and 90 give 1090.
                    BigDecimal amount1 = AdcNumberFormatter.getDefault().setAmount(amount);
                    BigDecimal amount2 = entry.getTax1();
                    BigDecimal amount3 = amount1.add(AdcNumberFormatter.getDefault().setAmount(amount2));
                    return AdcNumberFormatter.getDefault().setAmount(amount3);
                }
            case 30:
                if (entry.getAccountId() > 0L) {
                    return this.connection.getAccount(entry.getAccountId()).getName();
                }
                return "";
            case 31:
                return entry.getEInvoiceNo();
            case 32:
                return entry.getScreenNotes();
            case 33:
                // Returns the GSTIN that loadRows stored in the fail-message field, not a status
                // message.
                return entry.getStatusInfo().getFailMessage();
            default:
                return "";
        }
    }

    public final void tableMouseClickedAction(MouseEvent event) {
    }

    /**
     * Columns 1 (Date) and 17 (Rec. Date) are the Date-typed columns in getcolumnClass, so both
     * get the date renderer.
     */
    public final void setTableAttributes() {
        tablePanel.getTable().setColumnRenderer(1, new DateCellRenderer());
        tablePanel.getTable().setColumnRenderer(17, new DateCellRenderer());
    }

    /**
     * Builds a fresh filter from the last accepted response: dates, report type, filter, account,
     * book and old name. It sends the filter and returns at once, leaving the rebuild to whatever
     * response comes back.
     */
    public final void refreshTable() {
        ReportFilterRequest refreshRequest;
        java.sql.Date endDate;
        (refreshRequest = new ReportFilterRequest()).setToDate(endDate = reportRequest.getToDate());
        java.sql.Date startDate;
        refreshRequest.setFromDate(startDate = reportRequest.getFromDate());
        refreshRequest.setReportType(reportRequest.getReportType());
        refreshRequest.setFilter(reportRequest.getFilter());
        refreshRequest.setAccountId(reportRequest.getAccountId());
        refreshRequest.setBookId(reportRequest.getBookId());
        refreshRequest.setOldName(reportRequest.getOldName());
        connection.send(refreshRequest);
    }

    public final String getReportTitle() {
        return reportTitle;
    }

    public final void setValueAt(Object o, int i, int i1) {
    }

    public final String getParentName() {
        return getClass().getName();
    }

    public final void onSelectionChanged(int i) {
    }

    /**
     * The flag is ignored. The stored entries are filtered again and their balances and GSTINs
     * recomputed.
     */
    public final void reloadRows(Boolean flag) {
        loadRows(reportRequest.getEntries());
    }

    public final void onReset() {
    }

    public final ComboBoxModel getComboModel() {
        return null;
    }

    /**
     * Any other message type, or any other report type, leaves the state unchanged. An accepted
     * response replaces reportRequest before the title and rows are built.
     */
    public final void applyRequest(Message request) {
        if (request instanceof ItemRateResponse) {
            ItemRateResponse response = (ItemRateResponse) request;
            if (response.getReportType().equals("SD_Return") || response.getReportType().equals("SD_RET_NO_TAX")) {
                reportRequest = response;
                // A non-zero account id adds "of A/c" and the party name. A positive book id adds
                // the book name in place of "All books".
                if (reportRequest.getAccountId() != 0L) {
                    LedgerAccount party = this.connection.getAccount(reportRequest.getAccountId());
                    if (reportRequest.getBookId() > 0L) {
                        LedgerAccount book = this.connection.getAccount(reportRequest.getBookId());
                        StringBuilder builder = new StringBuilder("Sales Return Detail ( ").append(book.getName())
                                .append(" ) for the period : ");
                        AppContext appCtx = this.connection;
                        StringBuilder builder1 = builder.append(ClientDataCache.getInstance().getMenuState().formatDate(reportRequest.getFromDate()))
                                .append(" to ");
                        AppContext appCtx1 = this.connection;
                        reportTitle = builder1.append(ClientDataCache.getInstance().getMenuState().formatDate(reportRequest.getToDate())).append(" of A/c ")
                                .append(party.getName()).toString();
                    } else {
                        StringBuilder builder = new StringBuilder("Sales Return Detail ( All books ) for the period : ");
                        AppContext appCtx = this.connection;
                        StringBuilder builder1 = builder.append(ClientDataCache.getInstance().getMenuState().formatDate(reportRequest.getFromDate()))
                                .append(" to ");
                        AppContext appCtx1 = this.connection;
                        reportTitle = builder1.append(ClientDataCache.getInstance().getMenuState().formatDate(reportRequest.getToDate())).append(" of A/c ")
                                .append(party.getName()).toString();
                    }
                } else {
                    // With account id 0 the title has only the period, as in "Sales Return Detail
                    // ( ALL ) for the period : <from> to <to>".
                    StringBuilder builder = new StringBuilder("Sales Return Detail ( ALL ) for the period : ");
                    AppContext appCtx = this.connection;
                    StringBuilder builder1 = builder.append(ClientDataCache.getInstance().getMenuState().formatDate(reportRequest.getFromDate()))
                            .append(" to ");
                    AppContext appCtx1 = this.connection;
                    reportTitle = builder1.append(ClientDataCache.getInstance().getMenuState().formatDate(reportRequest.getToDate())).toString();
                }
                loadRows(reportRequest.getEntries());
                // The border is set from reportTitle after the rows load, so it always shows the
                // title of the response just accepted.
                tablePanel.setBorder(AppContext.createTitledBorder(reportTitle));
            }
        }
    }

    /**
     * Only the first selected entry is used. print is true for Print EInvoice and false for Cancel
     * EInvoice. The request carries the entry object itself in its items, plus its id.
     */
    private void requestIrn(boolean print) {
        if (tablePanel.getTable().getSelectedRow() < 0) {
            AppContext appContext = this.connection;
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        VoucherEntry entry;
        if ((entry = (VoucherEntry) tablePanel.getTable().getSelectedEntries().elementAt(0)).getEInvoiceNo() != null && !entry.getEInvoiceNo().isEmpty()) {
            Vector list;
            (list = new Vector<>()).add(entry);
            AttribRelRequest attribRequest;
            (attribRequest = new AttribRelRequest()).setAction("GET_SR_IRN");
            attribRequest.setItems(list);
            attribRequest.setVoucherId(entry.getId());
            attribRequest.setPrintRequest(print);
            this.connection.send(attribRequest);
            return;
        }
        AppContext appContext = this.connection;
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "E-Invoice Not Generated for this invoice ");
    }

    /**
     * Collects the ids of the qualifying selected entries and opens the agent dialog for them, or
     * shows a message when none qualify.
     */
    private void modifyAgent() {
        if (tablePanel.getTable().getSelectedRow() < 0) {
            AppContext appContext = this.connection;
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        Vector agents = new Vector();
        Vector rowsSel = tablePanel.getTable().getSelectedEntries();
        for (int i = 0; i < rowsSel.size(); i++) {
            VoucherEntry entry;
            // Rows without an agent are always taken; rows with one only if the agent passes the check.
            if ((entry = (VoucherEntry) rowsSel.elementAt(i)).getAgentId() != 0L) {
                // Negative agent ids are skipped here, so only positive ids reach the active-agent
                // check.
                if (entry.getAgentId() <= 0L) {
                    continue;
                }
                UnitConverter.getInstance();
                if (!UnitConverter.isActiveAgent(entry.getAgentId())) {
                    continue;
                }
            }
            agents.add(Long.valueOf(entry.getId()));
        }
        // For example, selecting entries with agents 0, 5 (active) and 7 (inactive) passes only
        // the first two ids. The dialog is configured before it receives the items.
        if (!agents.isEmpty()) {
            ActionDialog dialog;
            (dialog = ActionDialog.getInstance()).configure("Modify_Agent_SR");
            dialog.setSelectedItems(agents);
            return;
        }
        AppContext appContext = this.connection;
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
    }

    /**
     * Sorts the selected entries by origin: "O" goes to otherIds and any other origin to
     * voucherIds. Null entries are skipped. Both lists are sent with the current report title.
     */
    private void printDetails() {
        Vector voucherIds = new Vector();
        Vector otherIds = new Vector();
        if (tablePanel.getTable().getSelectedEntries().size() > 0) {
            for (int i = 0; i < tablePanel.getTable().getSelectedEntries().size(); i++) {
                VoucherEntry entry;
                if ((entry = (VoucherEntry) tablePanel.getTable().getSelectedEntries().elementAt(i)) != null) {
                    if (entry.getOrigin().equals("O")) {
                        otherIds.add(Long.valueOf(entry.getId()));
                    } else {
                        voucherIds.addElement(entry.getId());
                    }
                }
            }
            // Reached only when every selected entry was null. An empty selection takes the outer
            // else and shows "No data to print." instead.
            if (voucherIds.size() <= 0 && otherIds.size() <= 0) {
                MessageDialogs.showMessage(tablePanel, "No data to process.");
                return;
            }
            PrintDetailsRequest detailRequest;
            (detailRequest = new PrintDetailsRequest()).setVoucherIds(voucherIds);
            detailRequest.setOtherIds(otherIds);
            detailRequest.setAction("PBDetails");
            detailRequest.setTitle(reportTitle);
            connection.send(detailRequest);
            return;
        }
        MessageDialogs.showMessage(tablePanel, "No data to print.");
    }

    /**
     * Empty: this report offers no add action.
     */
    public final void getAddBtnAction() {
    }
}
