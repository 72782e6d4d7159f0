/*
 * Backs a Swing report table that lists outstanding balances per ledger and opens bill-wise detail
 * reports. onMessage takes an ItemRateResponse, stores its dates, and picks a title and the
 * receivable flag from the report type. loadRequest then turns the raw records into display rows,
 * dropping unknown ledgers and empty balances. The Over Dues checkbox rebuilds the display rows
 * from the same stored records, and getValueAt works out most columns on every call from ledger
 * lookups in AppContext. Printing, refreshing and the menu actions send new requests through
 * AppContext; the methods that read request assume a message has already arrived.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.SmsMessageBuilder;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.DataRecord;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.SmsTemplate;
import com.as.common.utils.AppHelper;
import com.as.common.utils.DateUtils;
import com.as.common.utils.StringUtils;
import com.as.interfaces.UiFiles.TextCellUtils;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.FlagCellRenderer;
import com.as.services.utilities.LookupUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;

/**
 * Serves both as the table model handed to the report panel and as the listener for the Over Dues
 * checkbox. Its state is held in the fields below and is replaced each time a new message is
 * loaded.
 */
public final class BillWiseReportModel implements com.as.interfaces.UiFiles.ReportTableModel, ActionListener {

    // Application models and services
    private AppContext dataStore;

    // Reference to the parent report views
    private AsuiReportPanelTopComponent reportView;

    // Report state
    private String reportTitle;
    /**
     * Taken from the client cache's menu state. Used to format dates in titles and to parse the
     * 0.00 returned by the limit columns; loadRequest fetches it again for every new response.
     */
    private ValueFormatter formatter;
    /**
     * Raw records of the last response. Both loadRequest and the checkbox handler build display
     * rows from this list, so the checkbox can refilter without a new server round trip.
     */
    private Vector entries;
    /**
     * The rows currently given to the table. It is replaced by a new Vector on every rebuild, and
     * getValueAt and openBillwiseDetail index into it by row number.
     */
    private Vector displayRows;
    /**
     * The last response received. Its report type decides column count, renderers, title wording
     * and which detail path runs, so it must be set before those methods are called.
     */
    private ItemRateResponse request;
    private Date fromDate;
    private Date toDate;
    /**
     * Set by onMessage from the report type. It selects the receivable or payable code sent by
     * printReport and by both bill-wise detail paths.
     */
    private boolean receivable = false;
    /**
     * Copied from the response in loadRequest and forwarded unchanged on both bill-wise detail
     * requests and on the "for all" request.
     */
    private boolean modifyRequest = false;
    /**
     * Checkbox owned by the report panel. This model resets it, relabels it and listens to it, so
     * ticking it calls actionPerformed.
     */
    private JCheckBox overDuesBox;

    /**
     * Creates a new BillWiseReportModel and initializes its dependencies
     *
     * @param reportPanel The main report view
     */
    public BillWiseReportModel(AsuiReportPanelTopComponent reportPanel) {
        // Initialize dependencies
        dataStore = AppContext.getInstance();
        // Fetched here as well as in loadRequest so that onMessage can format title dates before
        // loadRequest has run for the first time.
        formatter = ClientDataCache.getInstance().getMenuState();

        // Store references
        reportView = reportPanel;

        // Register for UI callbacks
        reportView.getTablePanel().setHandler(this);

        // Initialize the due date filter checkbox
        overDuesBox = reportPanel.getFilterCheckBox();
        // Starts unticked, which matches loadRequest: it always shows the unfiltered rows.
        overDuesBox.setSelected(false);
        overDuesBox.setText("Over Dues");
        // Any click on the box, whether it ticks or unticks it, comes back to actionPerformed,
        // which rebuilds the rows in the matching mode.
        overDuesBox.addActionListener(this);

        // Register right-click menu actions
        registerMenuListener();
    }

    /**
     * Registers listeners for the context menu
     */
    private void registerMenuListener() {
        // Switches off the panel's own popup handling before the menu is registered with the
        // shared registry.
        reportView.getTablePanel().setPopupEnabled(false);
        // menuActionListener is a field initialised before the constructor body runs, so it is
        // already set when the constructor calls this method. The id passed is used as given.
        ToolbarRegistry.getInstance().register(37, reportView.getTablePanel().getPopupMenu(), menuActionListener);
    }

    /**
     * Handles due date checkbox changes
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        // A fresh list each time, so the list handed to the table by the previous rebuild is never
        // changed in place.
        displayRows = new Vector();

        // Ticked means only records with a nonzero overdue balance; unticked means the same rules
        // loadRequest applies.
        if (overDuesBox.isSelected()) {
            // Show only overdue records
            reportView.getTablePanel().clear();

            // Reads the stored raw records, so at least one message must have been loaded; before
            // that entries is null.
            for (int i = 0; i < entries.size(); i++) {
                DataRecord source = (DataRecord) entries.elementAt(i);
                DataRecord target = new DataRecord();

                // Skip zero balance records
                if (source.getOverdueBalance() == null
                        || source.getOverdueBalance().compareTo(new BigDecimal("0")) == 0) {
                    // compareTo ignores scale, so 0, 0.0 and 0.00 are all skipped here. For
                    // example, an overdue balance of 0.00 compared with "0" gives 0 and the record
                    // is dropped.
                    continue;
                }

                // Copy data to the new record
                target.setDueDate(source.getDueDate());

                // A record whose ledger id has no account in AppContext is left out of the overdue
                // view.
                LedgerAccount account = dataStore.getMessageById(source.getLedgerId());
                if (account == null) {
                    continue;
                }
                target.setAccountName(account.getName());
                // The category set here is overwritten further down from the source record, so the
                // value kept on the row is the source's category.
                target.setCategory(dataStore.getMessageByName(account.getName()).getCategory());

                BigDecimal dueAmount = source.getOverdueBalance();
                // In this branch the column always carries the overdue balance, even for VouPur,
                // unlike the unticked branch below.
                target.setOverdueBalance(AdcNumberFormatter.getDefault()
                        .setAmount(dueAmount));

                BigDecimal totalAmount = source.getOrderBalance();
                target.setOrderBalance(AdcNumberFormatter.getDefault()
                        .setAmount(totalAmount));
                target.setOpeningBalance(source.getOpeningBalance());

                target.setReference(source.getReference());
                // The closing balance comes from the ledger account, not the record, and is
                // formatted through the current menu state.
                target.setClosingBalance(ClientDataCache.getInstance().getMenuState().formatAmount(account.getClosingBalance()));
                target.setCategory(source.getCategory());
                target.setLedgerId(source.getLedgerId());
                target.setAgentId(source.getAgentId());
                target.setVouchers(source.getVouchers());

                displayRows.add(target);
            }
        } else {
            // Show all records
            reportView.getTablePanel().clear();

            // Unticked: rebuilds the full list with the same skip rules as loadRequest, apart from
            // its null-closing-balance test.
            for (int i = 0; i < entries.size(); i++) {
                DataRecord source = (DataRecord) entries.elementAt(i);
                DataRecord target = new DataRecord();
                // The account lookup comes first here because the skip test below needs its
                // closing balance.
                LedgerAccount account = dataStore.getMessageById(source.getLedgerId());
                if (account == null) {
                    continue;
                }

                // Skip records with zero balance
                boolean shouldSkip = source.getOverdueBalance() == null
                        && account.getClosingBalance().doubleValue() == 0.0;
                // A record is skipped only when both conditions hold. For example, overdue null
                // with closing 0.00 gives 0.0 and is skipped, while overdue null with closing 15
                // is kept, and so is overdue 0 with closing 0.
                if (shouldSkip) {
                    continue;
                }

                target.setDueDate(source.getDueDate());
                target.setAccountName(account.getName());

                BigDecimal totalAmount = source.getOrderBalance();
                target.setOrderBalance(AdcNumberFormatter.getDefault()
                        .setAmount(totalAmount));
                target.setOpeningBalance(source.getOpeningBalance());

                // For VouPur the overdue column carries the payable balance; for every other
                // report type it carries the overdue balance.
                BigDecimal dueAmount = StringUtils.equalsAny(request.getReportType(), new String[]{
                    "VouPur"}) ? source.getPayableBalance() : source.getOverdueBalance();
                target.setOverdueBalance(AdcNumberFormatter.getDefault()
                        .setAmount(dueAmount));

                target.setReference(source.getReference());
                target.setClosingBalance(ClientDataCache.getInstance().getMenuState().formatAmount(account.getClosingBalance()));
                target.setCategory(source.getCategory());
                target.setLedgerId(source.getLedgerId());
                target.setAgentId(source.getAgentId());
                target.setVouchers(source.getVouchers());

                displayRows.add(target);
            }
        }

        // Done after both branches, so the table receives the complete new list in one call.
        reportView.getTablePanel().setRows(displayRows);
    }

    /**
     * Handles printing the report
     */
    public final void printReport(int printType) {
        // Only 0 and 1 are handled; any other value submits nothing.
        if (printType == 0) {
            // Print details
            Vector accountIds = new Vector();
            // Only the rows the user has selected are printed; their ledger ids are gathered into
            // the request.
            Vector displayedRows = reportView.getTablePanel().getSelectedRows();

            for (int i = 0; i < displayedRows.size(); i++) {
                accountIds.add(((DataRecord) displayedRows.elementAt(i)).getLedgerId());
            }

            // An empty selection sends no request at all.
            if (accountIds.size() > 0) {
                AttribRelRequest attribRequest = new AttribRelRequest();
                attribRequest.setLedgerIds(accountIds);
                // The receivable flag from the last message picks the Rec or Pay detail report
                // code.
                if (receivable) {
                    attribRequest.setReportType("RecResD");
                } else {
                    attribRequest.setReportType("PayResD");
                }
                attribRequest.setTitle(reportTitle);
                // The print request goes out through AppContext; this model does not wait for or
                // handle the reply.
                dataStore.submitRequest(attribRequest);
            }
        } else if (printType == 1) {
            // Print discount balance
            Vector accountIds = new Vector();
            // Same selection gathering as the branch above; only the report type codes differ.
            Vector displayedRows = reportView.getTablePanel().getSelectedRows();

            for (int i = 0; i < displayedRows.size(); i++) {
                accountIds.add(((DataRecord) displayedRows.elementAt(i)).getLedgerId());
            }

            // Again, nothing is sent when no rows are selected.
            if (accountIds.size() > 0) {
                AttribRelRequest attribRequest = new AttribRelRequest();
                attribRequest.setLedgerIds(accountIds);
                if (receivable) {
                    attribRequest.setReportType("RecResDiscBal");
                } else {
                    attribRequest.setReportType("PayResDiscBal");
                }
                attribRequest.setTitle(reportTitle);
                // Uses the same title as the on-screen report.
                dataStore.submitRequest(attribRequest);
            }
        }
    }

    /**
     * Toggle callbacks have no effect on this report.
     */
    @Override
    public final void onToggle(Boolean accept) {
    }

    /**
     * Returns print options for this report
     */
    public final ComboBoxModel getPrintOptions() {
        // The labels are listed in the same order as the 0 and 1 branches of printReport.
        return new DefaultComboBoxModel(new String[]{"Print Details",
            "Group Disc. Balance"});
    }

    /**
     * Processes the item/rate response and formats it for display
     */
    private void loadRequest(ItemRateResponse itemRequest) {
        // These are the records the Over Dues checkbox filters later, so they must be stored
        // before the rows are built.
        entries = itemRequest.getRecords();
        // Kept so that the later bill-wise detail requests carry the same modify flag as the
        // response.
        modifyRequest = itemRequest.isModifyRequest();
        formatter = ClientDataCache.getInstance().getMenuState();

        displayRows = new Vector();
        // Stored before the loop so that getValueAt and the other type-dependent methods see the
        // new report type as soon as rows are set.
        request = itemRequest;

        for (int i = 0; i < entries.size(); i++) {
            DataRecord source = (DataRecord) entries.elementAt(i);
            DataRecord target = new DataRecord();
            LedgerAccount account = dataStore.getMessageById(source.getLedgerId());

            // Skip invalid records
            if (account == null || ValueFormatter.compare(account.getClosingBalance(), null) == 0) {
                continue;
            }

            // Skip zero balance records
            boolean shouldSkip = source.getOverdueBalance() == null
                    && account.getClosingBalance().doubleValue() == 0.0;
            // The same rule as the unticked checkbox branch: drop only when there is no overdue
            // value and the closing balance is exactly zero.
            if (shouldSkip) {
                continue;
            }

            // Set basic record data
            target.setDueDate(source.getDueDate());
            target.setLedgerId(source.getLedgerId());
            target.setAccountName(account.getName());
            // The category is replaced later from the source record, so this lookup does not
            // decide what the row keeps.
            target.setCategory(dataStore.getMessageByName(account.getName()).getCategory());

            // Set amounts based on request type
            if (StringUtils.equalsAny(itemRequest.getReportType(), new String[]{
                "VouPur"})) {
                BigDecimal purchaseAmount = source.getPayableBalance();
                target.setOverdueBalance(AdcNumberFormatter.getDefault()
                        .setAmount(purchaseAmount));
            } else {
                BigDecimal saleAmount = source.getOverdueBalance();
                target.setOverdueBalance(AdcNumberFormatter.getDefault()
                        .setAmount(saleAmount));
            }

            BigDecimal totalAmount = source.getOrderBalance();
            target.setOrderBalance(AdcNumberFormatter.getDefault()
                    .setAmount(totalAmount));
            // The opening balance is copied as is; getValueAt formats it when column 7 is read.
            target.setOpeningBalance(source.getOpeningBalance());

            target.setReference(source.getReference());
            target.setClosingBalance(ClientDataCache.getInstance().getMenuState().formatAmount(account.getClosingBalance()));
            target.setCategory(source.getCategory());
            target.setAgentId(source.getAgentId());
            // Vouchers are copied onto each row. openBillwiseDetail reads them from the selected
            // display row for the voucher report types.
            target.setVouchers(source.getVouchers());

            displayRows.add(target);
        }

        // The rows are always unfiltered here, whatever state the checkbox is in; refreshTable
        // unticks the box before requesting so the two agree.
        reportView.getTablePanel().setRows(displayRows);
    }

    /**
     * Applies the request parameters and formats the report title
     */
    @Override
    public final void onMessage(Message message) {
        // Any other Message type fails this cast with a ClassCastException.
        ItemRateResponse itemResponse = (ItemRateResponse) message;

        // Both dates feed the titles here and the date range of the bill-wise detail requests.
        this.fromDate = itemResponse.getFromDate();
        this.toDate = itemResponse.getToDate();

        // Set report title based on request type
        if (itemResponse.getReportType().trim().equals("ASRecRes")) {
            receivable = true;
            // A positive agent id names that agent in the title; zero or less gives the all-agents
            // wording.
            if (itemResponse.getAgentId() > 0) {
                reportTitle = "Sales statement for agent "
                        + dataStore.getMessageById(itemResponse.getAgentId()).getName()
                        + " from " + formatter.formatDate(fromDate)
                        + " to " + formatter.formatDate(toDate);
            } else {
                reportTitle = "Sales statement for all agents from "
                        + formatter.formatDate(fromDate) + " to "
                        + formatter.formatDate(toDate);
            }
        } else if (itemResponse.getReportType().trim().equals(
                "RecRes")
                || itemResponse.getReportType().trim().equals(
                        "RecResBranch")) {
            // RecRes and RecResBranch share one receivables title.
            receivable = true;
            reportTitle = "Receivables statement from "
                    + formatter.formatDate(fromDate) + " to "
                    + formatter.formatDate(toDate);
        } else if (itemResponse.getReportType().trim().equals(
                "ASPayRes")) {
            // Purchases statements are payable, so the print and detail codes switch to the Pay
            // variants.
            receivable = false;
            if (itemResponse.getAgentId() > 0) {
                reportTitle = "Purchases statement for agent "
                        + dataStore.getMessageById(itemResponse.getAgentId()).getName()
                        + " from " + formatter.formatDate(fromDate)
                        + " to " + formatter.formatDate(toDate);
            } else {
                reportTitle = "Purchases statement for all agents from "
                        + formatter.formatDate(fromDate) + " to "
                        + formatter.formatDate(toDate);
            }
        } else if (itemResponse.getReportType().trim().equals(
                "PayRes")) {
            // This branch sets only the title.
            reportTitle = "Payables statement from "
                    + formatter.formatDate(fromDate) + " to "
                    + formatter.formatDate(toDate);
        } else if (itemResponse.getReportType().trim().equals("VouRes")
                || itemResponse.getReportType().trim().equals("VouPur")) {
            // Both voucher types set receivable to true, including VouPur.
            receivable = true;
            reportTitle = "Outstanding Report "
                    + ((itemResponse.getTypeId() > 0) ? "for "
                            + dataStore.getTypeById(itemResponse.getTypeId())
                            .getName()
                            : "")
                    + " from " + formatter.formatDate(fromDate) + " to "
                    + formatter.formatDate(toDate);
            // Matched position by position against getColumnNames, the false entries fall on
            // Description, City, O/Bal and Total.
            reportView.getTablePanel().setColumnVisibility(new Boolean[]{
                Boolean.valueOf(true), Boolean.valueOf(true),
                Boolean.valueOf(true), Boolean.valueOf(true),
                Boolean.valueOf(false), Boolean.valueOf(false),
                Boolean.valueOf(true), Boolean.valueOf(false),
                Boolean.valueOf(true), Boolean.valueOf(false),
                Boolean.valueOf(true), Boolean.valueOf(true),
                Boolean.valueOf(true), Boolean.valueOf(true)});
        }

        // Runs after the title and column settings, and stores request for everything that reads
        // it later.
        loadRequest(itemResponse);
        // Set last, once the rows are already in the table.
        reportView.setReportTitle(reportTitle);
    }

    /**
     * Determines whether a column should show a total
     */
    @Override
    public final boolean showTotalForColumn(int columnIndex) {
        // Define which columns should show totals
        return columnIndex == 0 || columnIndex == 7 || columnIndex == 8
                || columnIndex == 9 || columnIndex == 11 || columnIndex == 13
                || columnIndex == 14 || columnIndex == 15 || columnIndex == 16
                || columnIndex == 17;
    }

    /**
     * Returns the column names for the receivables report
     */
    @Override
    public final String[] getColumnNames() {
        // Twenty names; each position matches a case in getValueAt. "*" is the flag column that
        // tableMouseClickedAction watches.
        return new String[]{
            "S.No", "*", "Group", "Accounts Name", "Description", "City",
            "Due Date", "O/Bal", "Overdue Balance", "Total", "Mobile No",
            "Ledger C/Bal", "Agent Name", "Credit Limit", "Due Days",
            "Available Limit", "Over Limit", "Order Balance", "L/Comments",
            "State"
        };
    }

    /**
     * Determines whether a cell is editable
     */
    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // No cells are editable in this report
        return false;
    }

    /**
     * Returns the number of columns visible in the table
     */
    @Override
    public final int getVisibleColumnCount() {
        // Different column count based on report type
        if (request.getReportType().trim().equals("RecRes")
                || request.getReportType().trim().equals("PayRes")
                || request.getReportType().trim().equals("VouRes")
                || request.getReportType().trim().equals("VouPur")) {
            // The four full report types show all 20 columns.
            return 20;
        } else {
            // Other types, such as ASRecRes or ASPayRes, show 13. By the order in getColumnNames
            // that is S.No through Agent Name.
            return 13;
        }
    }

    /**
     * Returns the class type for a column
     */
    @Override
    public final Class getcolumnClass(int columnIndex) {
        // Builds the array on each call and indexes it, so an index past its end throws
        // ArrayIndexOutOfBoundsException.
        return new Class[]{SerialNumberCellRenderer.class, String.class,
            String.class, String.class, String.class, String.class,
            java.util.Date.class, BigDecimal.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class,
            String.class, String.class, String.class}[columnIndex];
    }

    /**
     * Gets the value for a cell in the table
     */
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
        // Check if the row index is valid
        if (rowIndex < 0 || rowIndex >= displayRows.size()) {
            // An out-of-range row gives an empty string instead of an exception.
            return "";
        }

        DataRecord record = (DataRecord) displayRows.elementAt(rowIndex);

        // Return appropriate value based on column index
        switch (columnIndex) {
            case 6:
                return record.getDueDate();
            case 3:
                return record.getAccountName();
            case 4:
                // Looks up the description by account name on every call rather than storing it on
                // the row.
                return dataStore.getMessageByName(record.getAccountName()).getDescription();
            case 5:
                // Only positive ledger ids are looked up; others show an empty city.
                if (record.getLedgerId() > 0) {
                    return dataStore.getMessageById(record.getLedgerId()).getCity();
                }
                return "";
            case 17:
                // Order balance was already formatted at load time and is passed through the
                // formatter again here.
                BigDecimal totalAmount = record.getOrderBalance();
                return AdcNumberFormatter.getDefault()
                        .setAmount(totalAmount);
            case 8:
                BigDecimal dueAmount = record.getOverdueBalance();
                return AdcNumberFormatter.getDefault()
                        .setAmount(dueAmount);
            case 0:
                // The serial number is 1-based: row 0 shows 1 and row 9 shows 10.
                return rowIndex + 1;
            case 1:
                // The flag is read live from the ledger, so changes show on the next repaint.
                return dataStore.getMessageById(record.getLedgerId()).getFlag();
            case 2: {
                LookupUtils.getInstance();
                // For example, ledger id 42 with no cached group gives "Not Found 42".
                String notFound = "Not Found " + record.getLedgerId();
                // Group name of the cached ledger, falling back to the "Not Found" text
                LedgerAccount account = (LedgerAccount) ClientDataCache.getInstance()
                        .getLedgerMap().get(record.getLedgerId());
                if (account != null) {
                    return LookupUtils.orDefault(account.getGroupName(), notFound);
                }
                return notFound;
            }
            case 7:
                BigDecimal originalAmount = record.getOpeningBalance();
                return AdcNumberFormatter.getDefault()
                        .setAmount(originalAmount);
            case 9:
                // Total is overdue plus opening, with either one treated as zero when null. For
                // example, overdue 250.00 and opening null give 250.00.
                BigDecimal dueTotal = ValueFormatter
                        .zeroIfNull(record.getOverdueBalance());
                BigDecimal originalTotal = ValueFormatter
                        .zeroIfNull(record.getOpeningBalance());
                return AdcNumberFormatter.getDefault().setAmount(
                        dueTotal.add(originalTotal));
            case 10:
                // Mobile number comes from the client ledger map; a ledger id of zero or less
                // shows blank.
                if (record.getLedgerId() > 0) {
                    return ((LedgerAccount) ClientDataCache.getInstance()
                            .getLedgerMap().get(record.getLedgerId())).getMobileNo();
                }
                return "";
            case 11:
                // Closing balance is fetched by account name, not taken from the formatted value
                // stored on the row.
                BigDecimal creditBalance = dataStore.getMessageByName(
                        record.getAccountName()).getClosingBalance();
                return AdcNumberFormatter.getDefault().setAmount(
                        creditBalance);
            case 12:
                // For the voucher types the agent comes from the ledger account itself; for other
                // types it comes from the row's agent id.
                if ((request.getReportType() != null && request.getReportType().trim()
                        .equals("VouRes"))
                        || request.getReportType().trim().equals("VouPur")) {
                    if (dataStore.getMessageByName(record.getAccountName())
                            .getAgentId() > 0) {
                        return dataStore.getMessageById(
                                dataStore.getMessageByName(
                                        record.getAccountName()).getAgentId()).getName();
                    }
                    return "";
                }
                if (record.getAgentId() > 0) {
                    return dataStore.getMessageById(record.getAgentId()).getName();
                }
                return "";
            // The credit limit is read through the account's credit terms each time the cell is
            // drawn.
            case 13: {
                BigDecimal creditLimit = dataStore.getMessageByName(
                        record.getAccountName()).getCreditTerms().getCreditLimit();
                return AdcNumberFormatter.getDefault().setAmount(
                        creditLimit);
            }
            case 14:
                // Counts the days between the due date and the current time via
                // ValueFormatter.daysBetween; a row with no due date shows 0.
                return (record.getDueDate() != null) ? ValueFormatter.daysBetween(
                        record.getDueDate(), new Date()) : 0L;
            case 15:
                // Available limit is the limit minus the closing balance when compare ranks
                // closing below limit. For example, a limit of 10000 and a closing balance of 7500
                // give 2500.
                if (ValueFormatter.compare(
                        dataStore.getMessageByName(record.getAccountName())
                        .getClosingBalance(),
                        dataStore.getMessageByName(record.getAccountName())
                        .getCreditTerms().getCreditLimit()) < 0) {
                    BigDecimal limit = dataStore.getMessageByName(
                            record.getAccountName()).getCreditTerms().getCreditLimit();
                    BigDecimal availableAmount = AdcNumberFormatter
                            .getDefault().setAmount(limit);
                    BigDecimal creditAmount = dataStore.getMessageByName(
                            record.getAccountName()).getClosingBalance();
                    return availableAmount.subtract(AdcNumberFormatter
                            .getDefault().setAmount(creditAmount));
                }
                // When the balance is not below the limit, the cell shows zero parsed from "0.00"
                // by the formatter.
                return formatter.parseAmount("0.00");
            case 16: {
                // Over limit is the mirror case: closing minus limit when the limit ranks below
                // the balance. For example, a limit of 10000 and a closing balance of 12000 give
                // 2000.
                if (ValueFormatter.compare(
                        dataStore.getMessageByName(record.getAccountName())
                        .getCreditTerms().getCreditLimit(),
                        dataStore.getMessageByName(record.getAccountName())
                        .getClosingBalance()) < 0) {
                    BigDecimal credit = dataStore.getMessageByName(
                            record.getAccountName()).getClosingBalance();
                    BigDecimal limitAmount = AdcNumberFormatter.getDefault()
                            .setAmount(credit);
                    BigDecimal creditLimit = dataStore.getMessageByName(
                            record.getAccountName()).getCreditTerms().getCreditLimit();
                    return limitAmount.subtract(AdcNumberFormatter
                            .getDefault().setAmount(creditLimit));
                }
                // Zero when the balance does not exceed the limit.
                return formatter.parseAmount("0.00");
            }
            case 18:
                // Ledger comments also come from the client ledger map, gated on a positive ledger
                // id.
                if (record.getLedgerId() > 0) {
                    return ((LedgerAccount) ClientDataCache.getInstance()
                            .getLedgerMap().get(record.getLedgerId())).getComments();
                }
                return "";
            case 19:
                if (record.getLedgerId() > 0) {
                    // A state name is shown only when the ledger has a positive state id;
                    // otherwise the cell is blank.
                    if (dataStore.getMessageById(record.getLedgerId())
                            .getStateId() > 0) {
                        return ClientDataCache
                                .getInstance()
                                .getState(dataStore
                                        .getMessageById(
                                                record.getLedgerId())
                                        .getStateId()).getName();
                    }
                    return "";
                }
                return "";
        }

        // Any column without a case, including ones beyond the named twenty, reads as an empty
        // string.
        return "";
    }

    /**
     * Sets the value of a cell in the table (not used)
     */
    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Cell editing is not enabled in this report
    }

    @Override
    public final String getParentName() {
        // Returns the runtime class name, so it tracks this class's actual name.
        return this.getClass().getName();
    }

    /**
     * Returns the report title
     */
    @Override
    public final String getReportTitle() {
        // Null until the first message is handled.
        return reportTitle;
    }

    /**
     * Activation needs no work for this report.
     */
    @Override
    public final void onActivate() {
    }

    /**
     * Handles table mouse click events
     */
    @Override
    public final void tableMouseClickedAction(MouseEvent mouseEvent) {
        // Handle marker column clicks
        if (reportView.getTablePanel()
                .getTable()
                .convertColumnIndexToModel(
                        reportView.getTablePanel().getTable().getSelectedColumn()) == 1
                && !reportView.getTablePanel().getSelectedRows().isEmpty()) {
            // View and model column order can differ once columns are moved, so the check converts
            // to the model index. Model column 1 shows the first selected row's flag text.
            TextCellUtils.showText(
                    dataStore.getMessageById(
                            ((DataRecord) reportView.getTablePanel().getSelectedRows().elementAt(0)).getLedgerId()).getFlag());
            // A click on the flag column never goes on to open the detail.
            return;
        }

        // Handle single click
        if (mouseEvent.getClickCount() == 1
                && mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // A single left click re-registers the context menu, leaving the panel's own popup
            // off.
            reportView.getTablePanel().setPopupEnabled(false);
            registerMenuListener();
            return;
        }

        // Handle double click to open detail
        if (mouseEvent.getClickCount() == 2
                && mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // A double left click opens the detail for the selected row, just like the menu entry.
            openBillwiseDetail();
        }
    }

    /**
     * Sets the table cell renderers for specific columns
     */
    @Override
    public final void setTableAttributes() {
        // Renderer for the marker column
        reportView.getTablePanel().setColumnRenderer(1,
                new FlagCellRenderer());

        // Renderer for the due date column
        reportView.getTablePanel().setColumnRenderer(6,
                new DateCellRenderer());

        // Set number renderers for numeric columns
        reportView.getTablePanel().setColumnRenderer(7,
                new AmountCellRenderer());

        // Amount renderers cover O/Bal, Overdue, Total, Mobile No, Ledger C/Bal and Credit Limit
        // by index.
        reportView.getTablePanel().setColumnRenderer(8,
                new AmountCellRenderer());

        reportView.getTablePanel().setColumnRenderer(9,
                new AmountCellRenderer());

        reportView.getTablePanel().setColumnRenderer(10,
                new AmountCellRenderer());

        reportView.getTablePanel().setColumnRenderer(11,
                new AmountCellRenderer());

        reportView.getTablePanel().setColumnRenderer(13,
                new AmountCellRenderer());

        // Set additional renderers for receivable/payable reports
        if (request.getReportType().trim().equals("RecRes")
                || request.getReportType().trim().equals("PayRes")
                || request.getReportType().trim().equals("VouRes")
                || request.getReportType().trim().equals("VouPur")) {
            // Available Limit, Over Limit and Order Balance get renderers only for the types that
            // getVisibleColumnCount shows at 20 columns.
            reportView.getTablePanel().setColumnRenderer(15,
                    new AmountCellRenderer());

            reportView.getTablePanel().setColumnRenderer(16,
                    new AmountCellRenderer());

            reportView.getTablePanel().setColumnRenderer(17,
                    new AmountCellRenderer());
        }
    }

    /**
     * Refreshes the table with current filter settings
     */
    @Override
    public final void refreshTable() {
        // Reset the overdue checkbox
        overDuesBox.setSelected(false);

        // Create a new request with the same parameters
        AttribRelRequest attribRequest = new AttribRelRequest();
        // Every parameter of the last response is copied, so the refresh asks for the same report.
        attribRequest.setFromDate(request.getFromDate());
        attribRequest.setToDate(request.getToDate());
        attribRequest.setAgentId(request.getAgentId());
        attribRequest.setReportType(request.getReportType());
        // The modify flag is carried over so the server sees the same mode as before.
        attribRequest.setModifyMode(request.isModifyRequest());
        attribRequest.setBranchCode(request.getBranchCode());
        attribRequest.setTypeId(request.getTypeId());
        // The new rows are not built here; this method only submits the request.
        dataStore.submitRequest(attribRequest);

        // Marks the table as waiting once the request has gone out.
        reportView.getTablePanel().setWaiting(true);
    }

    /**
     * Handles add button action (not used)
     */
    @Override
    public final void getAddBtnAction()
            {
        // Not implemented in this report
        return;
    }

    /**
     * Builds due SMS texts for the selected accounts with an outstanding balance
     */
    private void sendDueSms() {
        // Works only on the rows the user selected.
        Vector selectedRows = reportView.getTablePanel().getSelectedRows();

        for (int i = 0; i < selectedRows.size(); i++) {
            DataRecord account = (DataRecord) selectedRows.elementAt(i);

            // Check if account has a outstanding balance
            if (ValueFormatter
                    .compare(
                            ValueFormatter.zeroIfNull(account
                                    .getOverdueBalance()), null) > 0) {
                // Prepare the SMS message
                String message;
                // The template is loaded again for each qualifying row.
                SmsTemplateStore.load();
                SmsTemplate smsTemplate = SmsTemplateStore
                        .getTemplate();

                // With no stored template, the text is built from the balances and account name
                // alone; otherwise company info and the template are added.
                if (smsTemplate == null) {
                    // Use default message template
                    message = SmsMessageBuilder.getInstance()
                            .build(
                                    AdcNumberFormatter.getDefault().setAmount(
                                            dataStore.getMessageByName(
                                                    account.getAccountName()).getClosingBalance())
                                    .toString(),
                                    AdcNumberFormatter.getDefault().setAmount(
                                            account.getOverdueBalance())
                                    .toString(), account.getAccountName());
                } else {
                    // Use custom message template
                    message = SmsMessageBuilder.getInstance()
                            .build(
                                    AdcNumberFormatter.getDefault().setAmount(
                                            dataStore.getMessageByName(
                                                    account.getAccountName()).getClosingBalance())
                                    .toString(),
                                    AdcNumberFormatter.getDefault().setAmount(
                                            account.getOverdueBalance())
                                    .toString(),
                                    ClientDataCache.getInstance()
                                    .getCompanyInfo(),
                                    smsTemplate,
                                    account.getAccountName());
                }

                // A null message skips the mobile number lookup for that account.
                if (message != null) {
                    // Look up mobile numbers for the account
                    Vector mobileNumbers = ValueFormatter
                            .findMobileNumbers(
                                    account.getLedgerId(),
                                    0L);
                    if (mobileNumbers != null
                            && !mobileNumbers.isEmpty()) {
                        ClientDataCache.getInstance();
                    }
                }
            }
        }
    }

    /**
     * Opens the modify comments dialog for selected accounts
     */
    private void modifyComments() {
        // With no selected row, the user is warned and no dialog opens.
        int selectedRow = reportView.getTablePanel().getSelectedRow();
        if (selectedRow < 0) {
            MessageDialogs.showWarning(ClientDataCache
                    .getInstance()
                    .getFrame(),
                    "Please select at least One row");
            return;
        }

        Vector selectedRows = reportView.getTablePanel().getSelectedRows();
        // Ledger ids of every selected row are passed to the shared bulk dialog controller.
        if (selectedRows.size() > 0) {
            Vector accountIds = new Vector();

            for (int i = 0; i < selectedRows.size(); i++) {
                DataRecord record = (DataRecord) selectedRows.elementAt(i);
                accountIds.add(record.getLedgerId());
            }

            BulkModifyController dialogController = BulkModifyController.getInstance();
            // The dialog title is set before the items are handed over.
            dialogController.setupDialog("Modify Ledger Comments");
            dialogController.setSelectedItems(accountIds);
        }
    }

    /**
     * Opens the bill-wise detail for the selected account
     */
    private void openBillwiseDetail() {
        // Voucher types use the vouchers already on the row; other types ask the server for the
        // detail.
        if (request.getReportType().trim().equals("VouRes")
                || request.getReportType().trim().equals("VouPur")) {
            // Handle Voucher-based details
            int selectedRow = reportView.getTablePanel().getSelectedRow();
            // Without a selection, an error dialog is shown and nothing opens.
            if (selectedRow < 0) {
                MessageDialogs.showError(reportView,
                        "Please select a row first");
                return;
            }

            Vector voucherDetails = new Vector();

            // Get voucher details from the first selected account
            DataRecord targetRecord = (DataRecord) reportView.getTablePanel().getSelectedRows().firstElement();

            if (targetRecord.getVouchers() != null
                    && !targetRecord.getVouchers().isEmpty()) {
                voucherDetails.addAll(targetRecord
                        .getVouchers());
            }

            // A row with null or empty vouchers ends in the "no data" message.
            if (!voucherDetails.isEmpty()) {
                // Create request for item rate response
                ItemRateResponse itemResponse = new ItemRateResponse();
                Vector items = new Vector();
                // The original response is wrapped in the new one; all selected rows go in, but
                // the detail rows come from the first row only.
                items.add(request);
                itemResponse.setRequests(items);
                itemResponse.setRows(reportView.getTablePanel().getSelectedRows());
                itemResponse.setDetailRows(voucherDetails);
                itemResponse.setLedgerId(targetRecord.getLedgerId());
                itemResponse
                        .setMsg_key("Bill_Wise");

                // This title formats its dates through AppHelper and DateUtils, not through the
                // menu state formatter.
                itemResponse.setTitle(("Billwise Detail for "
                        + dataStore.getMessageById(
                                targetRecord.getLedgerId())
                        .getName() + " from "
                        + AppHelper.formatDate(fromDate)
                        + " to " + DateUtils
                        .format(toDate)));

                // Get or create the report panel
                AsuiReportPanelTopComponent panel = (AsuiReportPanelTopComponent) ClientDataCache
                        .getInstance()
                        .getComponent(
                        "Pay Bill Wise Report");

                // An existing panel cached under this name is reused; otherwise a new one is
                // created and typed.
                if (panel == null) {
                    panel = new AsuiReportPanelTopComponent();
                    panel
                            .setReportType("Pay Bill Wise Report");
                }

                // Configure and display the panel
                panel
                        .setName("BillWise Receivable");
                panel
                        .setToolTipText("This is BillWise Receivable Report");
                // It is opened before the response is set, then activated and made visible.
                panel.open();
                panel.setResponse(itemResponse);
                panel.requestActive();
                panel.setVisible(true);
            } else {
                // Show no data message
                MessageDialogs.showInfo(reportView,
                        "There is no data to show");
            }
        } else {
            // Handle standard (non-Voucher) bill-wise details
            try {
                // A selected row of -1 makes elementAt throw; the catch below turns that into a
                // "Please Select a Row" warning.
                int selectedRow = reportView.getTablePanel().getSelectedRow();
                // Get selected account and create request
                DataRecord selectedAccount = (DataRecord) displayRows
                        .elementAt(selectedRow);

                ResponseMessage billwiseRequest = new ResponseMessage();
                billwiseRequest.setLedgerId(selectedAccount.getLedgerId());
                // The agent id is sent as text, so 7 becomes "7".
                billwiseRequest.setAgentId(selectedAccount.getAgentId() + "");
                // Both dates go out as SQL dates built by ValueFormatter.
                billwiseRequest.setFromDate(ValueFormatter.toSqlDate(fromDate));
                billwiseRequest.setToDate(ValueFormatter.toSqlDate(toDate));
                billwiseRequest.setModifyRequest(modifyRequest);

                // Set request type based on report type
                if (receivable) {
                    // The single-ledger bill-wise codes; the "for all" menu path uses the codes
                    // ending in D.
                    billwiseRequest.setReportType("RBillW");
                } else {
                    billwiseRequest.setReportType("PBillW");
                }

                dataStore.submitRequest(billwiseRequest);
            } catch (Exception e) {
                // Show error message
                MessageDialogs.showWarning(reportView, "Please Select a Row");
            }
        }
    }

    /**
     * Returns all rows that have voucher details
     */
    private Vector getRowsWithDetails() {
        // Reads the last response's records rather than displayRows, so neither the zero-balance
        // filtering nor the Over Dues box affects it.
        Vector result = new Vector();
        if (request.getRecords() != null
                && !request.getRecords().isEmpty()) {
            for (int i = 0; i < request.getRecords().size(); i++) {
                DataRecord record = (DataRecord) request
                        .getRecords().elementAt(i);
                // Only records carrying at least one voucher are kept.
                if (record.getVouchers() != null
                        && !record.getVouchers().isEmpty()) {
                    result.add(record);
                }
            }
        }

        return result;
    }

    /**
     * Menu action listener for context menu items
     */
    private final ActionListener menuActionListener
            = (ActionEvent actionEvent) -> {
                // Only events from JMenuItem sources are handled; items are matched by their text,
                // ignoring case.
                if (actionEvent.getSource() instanceof JMenuItem) {
                    JMenuItem menuItem = (JMenuItem) actionEvent
                            .getSource();
                    if (menuItem.getText().equalsIgnoreCase(
                            "Open Billwise Detail")) {
                        // Same behaviour as a double click on a row.
                        openBillwiseDetail();
                    } else if (menuItem.getText().equalsIgnoreCase(
                            "Open Billwise Detail For All")) {
                        if (request.getReportType().trim().equals("VouRes")
                                || request.getReportType().trim().equals("VouPur")) {
                            if (request.getReportType().trim().equals("VouRes")
                                    || request.getReportType().trim().equals("VouPur")) {
                                // Create request for item rate response
                                ItemRateResponse itemResponse = new ItemRateResponse();
                                Vector items = new Vector();
                                items.add(request);
                                itemResponse.setRequests(items);
                                // Unlike the single detail, this sends every table row rather than
                                // the selection.
                                itemResponse.setRows(this.reportView.getTablePanel()
                                        .getAllRows());
                                // Detail rows are the raw records that have vouchers, not just the
                                // rows on screen.
                                itemResponse.setDetailRows(getRowsWithDetails());
                                itemResponse
                                        .setMsg_key("Bill_Wise_ALL");

                                itemResponse
                                        .setTitle(("Billwise Due Detail "
                                                + ((request
                                                .getTypeId() > 0) ? "for "
                                                        + this.dataStore
                                                        .getTypeById(
                                                                request
                                                                .getTypeId())
                                                        .getName()
                                                        : "")
                                                + " from "
                                                + formatter
                                                .formatDate(fromDate)
                                                + " to "
                                                + formatter
                                                .formatDate(toDate)));
                                // Asks for a collapsed view in the opened panel.
                                itemResponse.setExpanded(false);

                                // Get or create the report panel
                                AsuiReportPanelTopComponent panel = (AsuiReportPanelTopComponent) ClientDataCache
                                        .getInstance()
                                        .getComponent(
                                        "Pay Bill Wise Report");

                                // The same cached panel as the single-row path is reused, so both
                                // paths share one panel.
                                if (panel == null) {
                                    panel = new AsuiReportPanelTopComponent();
                                    panel
                                            .setReportType("Pay Bill Wise Report");
                                }

                                // Configure and display the panel
                                panel
                                        .setName("BillWise Receivable");
                                panel
                                        .setToolTipText("This is BillWise Receivable Report");

                                panel.open();
                                panel.setResponse(itemResponse);
                                panel.requestActive();
                                panel.setVisible(true);
                            }
                        } else {
                            // Standard (non-Voucher) bill-wise all request
                            Vector selectedData = this.reportView.getTablePanel()
                                    .getAllRows();
                            // Non-voucher types send all table rows in a single request using the
                            // D codes.
                            ResponseMessage billwiseRequest = new ResponseMessage();
                            billwiseRequest.setRows(selectedData);
                            billwiseRequest.setFromDate(ValueFormatter.toSqlDate(fromDate));
                            billwiseRequest.setToDate(ValueFormatter.toSqlDate(toDate));
                            billwiseRequest.setModifyRequest(modifyRequest);

                            // Set request type based on report type
                            if (receivable) {
                                // The receivable flag set by the last message picks the code.
                                billwiseRequest.setReportType("RBillWD");
                            } else {
                                billwiseRequest.setReportType("PBillWD");
                            }

                            this.dataStore.submitRequest(billwiseRequest);
                        }
                    } else if (menuItem.getText().equalsIgnoreCase(
                            "Modify Comments")) {
                        // Opens the bulk comment dialog for the selected ledgers.
                        modifyComments();
                    } else if (menuItem.getText().equalsIgnoreCase(
                            "Send Due SMS")) {
                        // Builds due texts for the selected rows.
                        sendDueSms();
                    }
                }
            };
}
