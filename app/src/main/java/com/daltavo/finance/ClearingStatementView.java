/*
 * Turns a clearing-statement message into the rows of an 18-column report table and sends
 * follow-up requests from the table's popup menu. onMessage hands the message to loadStatement,
 * which stores it in statement, sets the title and calls buildRows. buildRows derives each row's
 * balance fields according to the statement type, may append accounts absent from the message, and
 * fills visibleRows, which getValueAt then reads cell by cell with ledger lookups through service.
 * Every call that reads statement (onCheckChanged, buildRows, refreshTable, the menu actions)
 * expects loadStatement to have run first, since statement starts out null.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.ClearingRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Serves as the table's ReportTableModel: the constructor registers this object as the table
 * handler, so the table calls back into getValueAt, getColumnNames and the other model methods.
 */
public final class ClearingStatementView implements ReportTableModel {
    private final AsuiReportPanelTopComponent view;
    private final ValueFormatter formatter;
    /**
     * Used for ledger and group lookups by id and for sending every outgoing request.
     */
    private final AppContext service;
    /**
     * Last statement received; its statement type, includeAll flag, account id and group id steer
     * buildRows, addUnlistedAccounts and refreshTable.
     */
    private ClearingRequest statement;
    /**
     * Rows currently shown; buildRows replaces the whole vector, and the menu actions and
     * getValueAt index into it by table row.
     */
    private Vector visibleRows;
    private String reportTitle;

    public ClearingStatementView(AppContext service, AsuiReportPanelTopComponent view) {
        this.service = service;
        this.view = view;

        // Initialize UI and data
        this.formatter = ClientDataCache.getInstance().getMenuState();
        this.view.getCheckBox().setVisible(true);
        // When ticked, buildRows and addUnlistedAccounts keep only rows for which
        // ValueFormatter.compare(balance, null) returns 1.
        this.view.getCheckBox().setText("Show +ve Balances");
        this.view.getTable().setHandler(this);
        this.view.getTable().setEditable(false);
        // The "Delete" item only carries the shared listener; it is not added to the popup menu
        JMenuItem mDelete = new JMenuItem("Delete");
        // One listener picks its branch by the action command, which for a JMenuItem defaults to
        // the item's label, so each branch's string must match a menu item's text exactly.
        mDelete.addActionListener(e -> {
            if (e.getSource() instanceof JMenuItem) {
                String actionCommand = e.getActionCommand();
                if (actionCommand != null) {
                    if (e.getActionCommand().equalsIgnoreCase("Delete")) {
                        if (this.view.getTable().getSelectedRow() < 0) {
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                            return;
                        }
                        // The copy is marked for deletion but not submitted
                        ClearingRequest request = (ClearingRequest) visibleRows.elementAt(this.view.getTable().getSelectedRow());
                        // Cloning keeps the row shown in the table from taking on the new command
                        // and dates.
                        request = (ClearingRequest) request.clone();
                        request.setCommand("ACSD");
                        return;
                    } else if (e.getActionCommand().equalsIgnoreCase("Get Account")) {
                        if (this.view.getTable().getSelectedRow() < 0) {
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                            return;
                        } else {
                            ClearingRequest request = (ClearingRequest) visibleRows.elementAt(this.view.getTable().getSelectedRow());
                            request = (ClearingRequest) request.clone();
                            // The account request starts from the opening date in the application
                            // settings, not from the row's own from date.
                            request.setFromDateDr(AppCache2.getInstance().getSettings().getOpeningDate());
                            request.setCommand("ACSO");
                            service.submitRequest(request);
                        }
                    } else if (e.getActionCommand().equalsIgnoreCase("Get Invoice wise Account")) {
                        if (this.view.getTable().getSelectedRow() < 0) {
                            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                            return;
                        }

                        // Unlike the single-row branches, this batches every selected row into one
                        // MultiFlagRequest.
                        Vector selectedRows = this.view.getTable().getSelectedRows();
                        MultiFlagRequest coll = new MultiFlagRequest();
                        Vector<ClearingRequest> olist = new Vector<>();

                        for (Object o : selectedRows) {
                            ClearingRequest request = (ClearingRequest) o;
                            request.setCommand("ACSOP");

                            // includeAll is forced on only for ACD_ALL statements; for other types
                            // the row keeps the flag that buildRows copied from the statement.
                            if (statement != null && "ACD_ALL".equalsIgnoreCase(statement.getStatementType())) {
                                request.setIncludeAll(true);
                            }

                            olist.add(request);
                        }

                        coll.setItems(olist);
                        // printStatement sends the same message id; its batch differs only by type
                        // "LB" and by leaving each row's command unchanged.
                        coll.setMessageId(693L);
                        service.submitRequest(coll);
                    } else if (e.getActionCommand().equalsIgnoreCase("Print Statement")) {
                        this.printStatement();
                    }
                }
            }
        });

        JMenuItem mShowAccount = new JMenuItem("Get Account");
        // The three popup items share the Delete item's listener rather than each getting its own.
        mShowAccount.addActionListener(mDelete.getActionListeners()[0]);
        this.view.getTable().getPopupMenu().add(mShowAccount);
        JMenuItem mShowAccount2 = new JMenuItem("Get Invoice wise Account");
        mShowAccount2.addActionListener(mDelete.getActionListeners()[0]);
        this.view.getTable().getPopupMenu().add(mShowAccount2);
        JMenuItem printStatement = new JMenuItem("Print Statement");
        printStatement.addActionListener(mDelete.getActionListeners()[0]);
        this.view.getTable().getPopupMenu().add(printStatement);
    }

    /**
     * Batches the selected rows into a MultiFlagRequest of type "LB"; with nothing selected, it
     * shows a message and sends nothing.
     */
    private void printStatement() {
        if (this.view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        } else {
            Vector selectedRows = this.view.getTable().getSelectedRows();
            MultiFlagRequest coll = new MultiFlagRequest();
            Vector<ClearingRequest> olist = new Vector<>();

            for (Object o : selectedRows) {
                ClearingRequest request = (ClearingRequest) o;
                olist.add(request);
            }

            coll.setItems(olist);
            coll.setType("LB");
            coll.setMessageId(693L);
            service.submitRequest(coll);
        }
    }

    public final void onRowIndexChanged(int newIndex) {
    }

    /**
     * Rebuilds from the stored statement rows with the new checkbox state, with no new request to
     * the server.
     */
    public final void onCheckChanged(Boolean newValue) {
        buildRows(this.statement.getRows());
    }

    public final void clearSelection() {
    }

    public final ComboBoxModel getFilterModel() {
        return null;
    }

    /**
     * Each source row is cloned before its fields are rewritten, so the rows held in statement
     * keep their original values. Rebuilding on every checkbox toggle therefore starts from the
     * same data each time, and the GWACS_INC arithmetic, which reads oldName and then overwrites
     * it, is not applied twice.
     */
    private void buildRows(Vector rows) {
        visibleRows = new Vector();
        Set<Long> accountIds = new HashSet<>();

        // With null or empty rows, visibleRows holds only unlisted accounts, if any.
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {

                ClearingRequest row = (ClearingRequest) ((ClearingRequest) rows.elementAt(i)).clone();
                row.setIncludeAll(statement.isIncludeAll());

                // oBalance stays zero, so each setBalance(oBalance.add(x)) below simply stores x.
                BigDecimal oBalance = BigDecimal.ZERO;
                if (statement.getStatementType() != null) {
                    switch (statement.getStatementType()) {
                        case "ACD_ALL":
                        // The account's current ledger balance replaces the row balance. A
                        // positive value goes to flagMessage (column 14, Dr); a zero or negative
                        // value goes to oldName as its absolute value (column 13, Cr). For
                        // example, a ledger balance of -250 gives oldName "250" and balance -250,
                        // and flagMessage keeps whatever the message held.
                        case "ACD_MAX": {
                            LedgerAccount cur = service.getLedgerById(row.getAccountId());
                            BigDecimal balance = cur.getBalance();
                            BigDecimal dBalance = AdcNumberFormatter.getDefault().setAmount(balance);
                            if (dBalance.doubleValue() > 0) {
                                row.setFlagMessage(dBalance.toString());
                            } else {
                                row.setOldName(dBalance.abs().toString());
                            }
                            row.setBalance(oBalance.add(dBalance));
                        }
                        break;
                        // With includeAll, dBalance is parsed oldName plus the row balance plus
                        // BalanceCalculator's total of the row's sub-rows; otherwise it is zero.
                        // Both branches then set oldName to flagMessage plus dBalance. For
                        // example, oldName "100", balance 50, sub-rows 30 and flagMessage "20"
                        // give dBalance 180, oldName "200" and balance 180.
                        case "GWACS_INC": {
                            BigDecimal dBalance = BigDecimal.ZERO;
                            if (statement.isIncludeAll()) {
                                BigDecimal dObal = this.formatter.parse(row.getOldName());
                                dObal = dObal.add(AdcNumberFormatter.getDefault().setAmount(row.getBalance()));
                                dBalance = BalanceCalculator.getInstance().calculate(row.getRows());
                                dBalance = dObal.add(dBalance);
                            }
                            if (dBalance.doubleValue() > 0) {
                                row.setOldName(this.formatter.parse(row.getFlagMessage()).add(dBalance).toString());
                            } else {
                                row.setOldName(this.formatter.parse(row.getFlagMessage()).subtract(dBalance.abs()).toString());
                            }
                            row.setBalance(oBalance.add(dBalance));
                        }
                        break;
                    }
                }

                // Statement types other than the three handled above keep the balance from the
                // message, and this filter still applies to them.
                if (this.view.getCheckBox().isSelected()) {
                    if (ValueFormatter.compare(row.getBalance(), null) == 1) {
                        this.visibleRows.add(row);
                    }
                } else {
                    this.visibleRows.add(row);
                }

                // The id is recorded even when the filter drops the row, so addUnlistedAccounts
                // will not add that account back.
                accountIds.add(row.getAccountId());
            }
        }
        if (StringUtils.equalsAny(statement.getStatementType(), new String[]{"ACD_MAX", "ACD_ALL"})) {
            addUnlistedAccounts(accountIds);
        }

        // The table gets its own copy of the vector, holding the same row objects in the same
        // order, so table row indexes match visibleRows.
        view.getTable().setRows((Vector<Object>) visibleRows.clone());
    }

    /**
     * Adds rows for accounts that appear in no statement row. With statement account id 0 it scans
     * all cached accounts and skips those whose balance compares equal to zero. Otherwise it uses
     * service.buildTransactionList for that account and keeps zero balances.
     */
    private void addUnlistedAccounts(Set<Long> accountIds) {
        Vector vAccounts;
        if (statement.getAccountId() == 0) {
            vAccounts = ClientDataCache.getInstance().getAccountRecords();
        } else {
            vAccounts = service.buildTransactionList(statement.getAccountId());
        }
        for (LedgerAccount oAcc : (Vector<LedgerAccount>) vAccounts) {
            if (accountIds.contains(oAcc.getId())) {
                continue;
            }

            if (statement.getAccountId() == 0 && oAcc.getBalance().compareTo(new BigDecimal("0.0")) == 0) {
                continue;
            }

            ClearingRequest row = new ClearingRequest();
            row.setAccountId(oAcc.getId());
            row.setIncludeAll(statement.isIncludeAll());

            LedgerAccount cur = service.getLedgerById(row.getAccountId());
            BigDecimal balance = cur.getBalance();
            // Splits the balance into flagMessage or oldName the same way the ACD_ALL and ACD_MAX
            // case does, so these rows show in columns 13 and 14 like the others.
            BigDecimal dBalance = AdcNumberFormatter.getDefault().setAmount(balance);
            if (dBalance.doubleValue() > 0) {
                row.setFlagMessage(dBalance.toString());
            } else {
                row.setOldName(dBalance.abs().toString());
            }
            row.setBalance(dBalance);

            row.setDescription("");
            // Both the debit and credit date ranges run from the cached start date to the current
            // date.
            row.setFromDateDr(ValueFormatter.convertDate(ClientDataCache.getInstance().getStartDate()));
            row.setToDateDr(ValueFormatter.convertDate(new Date()));
            row.setFromDateCr(ValueFormatter.convertDate(ClientDataCache.getInstance().getStartDate()));
            row.setToDateCr(ValueFormatter.convertDate(new Date()));

            // This is the same checkbox filter buildRows applies to message rows.
            if (!this.view.getCheckBox().isSelected() || ValueFormatter.compare(row.getBalance(), null) == 1) {
                this.visibleRows.add(row);
            }
        }
    }

    public final void getAddBtnAction() {
    }

    /** The statement the report window is handed (AppContext.handleClearingResponse 546: setResponse). */
    @Override
    public final void onMessage(Message msg) {
        loadStatement(msg);
    }

    /**
     * Sets visibleRows and the title in one step; the window title is set after the rows are
     * built.
     */
    public final void loadStatement(Message msg) {
        this.statement = (ClearingRequest) msg;
        if (statement.getGroupId() > 0) {
            // A positive group id adds that group's name to the title; otherwise the title ends
            // with the bare prefix.
            this.reportTitle = "GroupWise Clearing Statement for " + this.service.getTypeById(statement.getGroupId()).getName();
        } else {
            this.reportTitle = "GroupWise Clearing Statement ";
        }
        buildRows(statement.getRows());

        this.view.setTitle(reportTitle);
    }

    /**
     * Totals are shown for S.No, Balance, Cr Ledger Balance, Dr Ledger Balance and Difference.
     */
    public final boolean showTotalForColumn(int column) {
        return column == 0 || column == 7 || column == 13 || column == 14
                || column == 16;
    }

    public final String[] getColumnNames() {
        return new String[]{"S.No", "Group", "Account", "From Date Dr", "To Date Dr", "From Date Cr", "To Date Cr",
                "Balance", "Description", "City", "Mobile", "Contact", "Agent", "Cr Ledger Balance",
                "Dr Ledger Balance", "L/Desc", "Difference", "State"};
    }

    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public final int getVisibleColumnCount() {
        // This count must stay equal to the lengths of the arrays in getColumnNames and
        // getcolumnClass.
        return 18;
    }

    public final Class getcolumnClass(int column) {
        // The column number indexes the array directly, so a column outside 0 to 17 throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, Date.class, Date.class,
                Date.class, Date.class, BigDecimal.class, String.class, String.class, String.class, String.class,
                String.class, BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, String.class}[column];
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        ClearingRequest row;
        // A row index outside visibleRows yields an empty string for every column instead of
        // throwing.
        if (rowIndex >= 0 && rowIndex < this.visibleRows.size()) {
            row = (ClearingRequest) this.visibleRows.elementAt(rowIndex);
        } else {
            return "";
        }
        BigDecimal dBalance;
        switch (columnIndex) {
            case 0:
                // The serial number is the 1-based display position, not a value stored on the
                // row.
                return rowIndex + 1;
            case 1:
                // The group name comes from the ledger's group id, not from the statement's group
                // id.
                return service.getTypeById(service.getLedgerById(row.getAccountId()).getGroupId()).getName();
            case 2:
                return service.getLedgerById(row.getAccountId()).getName();
            case 3:
                return row.getFromDateDr();
            case 4:
                return row.getToDateDr();
            case 5:
                return row.getFromDateCr();
            case 6:
                return row.getToDateCr();
            case 7:
                BigDecimal balance = row.getBalance();
                return AdcNumberFormatter.getDefault().setAmount(balance);
            case 8:
                return row.getDescription();
            case 9:
                return service.getLedgerById(row.getAccountId()).getCity();
            case 10:
                return service.getLedgerById(row.getAccountId()).getMobile();
            case 11:
                return service.getLedgerById(row.getAccountId()).getContact();
            case 12:
                // An agent id above zero is looked up as another ledger, and that ledger's name is
                // shown.
                if (service.getLedgerById(row.getAccountId()).getAgentId() > 0) {
                    return service.getLedgerById(service.getLedgerById(row.getAccountId()).getAgentId()).getName();
                } else {
                    return "";
                }
            case 13:
                // Columns 13 and 14 parse the text that buildRows or addUnlistedAccounts wrote
                // into oldName and flagMessage.
                dBalance = formatter.parse(row.getOldName());
                return dBalance;
            case 14:
                dBalance = formatter.parse(row.getFlagMessage());
                return dBalance;
            case 15:
                return service.getLedgerById(row.getAccountId()).getLedgerDescription();
            case 16:
                // Difference is the live ledger balance minus the row balance after setAmount. If
                // setAmount leaves both unchanged, a ledger balance of 500 against a row balance
                // of 180 gives 320.
                balance = service.getLedgerById(row.getAccountId()).getBalance();
                BigDecimal rowBal = row.getBalance();
                BigDecimal dagent = balance.subtract(AdcNumberFormatter.getDefault().setAmount(rowBal));
                return AdcNumberFormatter.getDefault().setAmount(dagent);
            case 17:
                long ref = row.getAccountId();
                // The state is read from the cached ledger map rather than through service; an id
                // missing from the map yields an empty string.
                LedgerAccount lacc = ClientDataCache.getInstance().getLedgerAccountMap().get(ref);
                if (lacc != null) {
                    AddressFormatter.getInstance();
                    return AddressFormatter.getStateName(lacc.getAddress().getCountry(), lacc.getStateCode());
                } else {
                    return "";
                }
            default:
                return "";
        }
    }

    public final void tableMouseClickedAction(MouseEvent e) {
    }

    /**
     * Columns 3 to 6 use date renderers, and columns 7, 13 and 14 use amount renderers.
     */
    public final void setTableAttributes() {
        view.getTable().setColumnRenderer(3, new DateCellRenderer());
        view.getTable().setColumnRenderer(4, new DateCellRenderer());
        view.getTable().setColumnRenderer(5, new DateCellRenderer());
        view.getTable().setColumnRenderer(6, new DateCellRenderer());
        view.getTable().setColumnRenderer(7, new AmountCellRenderer());
        view.getTable().setColumnRenderer(13, new AmountCellRenderer());
        view.getTable().setColumnRenderer(14, new AmountCellRenderer());
    }

    public final void refreshTable() {
        // The new request carries over only the group id and the command; the current statement's
        // account id, type and includeAll flag are not copied.
        ClearingRequest res = new ClearingRequest();
        res.setGroupId(this.statement.getGroupId());
        res.setCommand("GWACS");
        service.submitRequest(res);
    }

    public final String getReportTitle() {
        return reportTitle;
    }

    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public final String getParentName() {
        return this.getClass().getName();
    }
}
