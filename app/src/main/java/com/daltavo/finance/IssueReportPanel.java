/*
 * Supplies the rows, columns and popup-menu actions of a read-only report of issue entries shown
 * in an AsuiReportPanelTopComponent table. setData receives a DetailRequest that carries the
 * filter and the result rows. It records the filter fields, builds the title, fills each row's GST
 * number and city from the issued-to party's account, and hands the rows to the table. getValueAt
 * then renders each ChallanItem column by column, and refreshTable resends the stored filter
 * through the AppContext, so it needs setData to have run first. Menu clicks, the action combo box
 * and the flag commands read the table's current selection and either send requests or open
 * editing dialogs.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.ChallanItem;
import com.as.common.Message;
import com.as.common.messages.AccountMessage;
import com.gst.common.messages.Attribute;
import com.as.common.messages.City;
import com.as.common.messages.DetailRequest;
import com.as.common.messages.EwayBillRequest;
import com.as.common.messages.Flag;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.MasterDeletionRequest;
import com.as.common.messages.Notice;
import com.as.common.messages.PrintRequest;
import com.as.interfaces.FlagActionHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Serves as both the table's data source and its flag handler; the constructor registers this
 * object for both roles on the table it is given.
 */
public final class IssueReportPanel implements ReportTableModel, FlagActionHandler {

    /**
     * Sends requests to the server and resolves ids to parties, accounts, entries and types for
     * display.
     */
    private AppContext requestSender = null;
    private AsuiReportPanelTopComponent tableView = null;
    private final ValueFormatter formatter;
    private String reportTitle;

    /**
     * Rows currently shown, each a ChallanItem; rebuilt by applyRowNames and read by position in
     * getValueAt.
     */
    private Vector rows;

    /**
     * These filter fields are copied from the last DetailRequest in setData and sent again by
     * refreshTable.
     */
    private long deptId;
    private long groupId;
    private Date toDate;
    private Date fromDate;
    private String issueType;

    /**
     * The last DetailRequest received, null until setData runs. Its invoice mode decides which
     * number column 15 shows, which menu items are visible and what refreshTable asks for.
     */
    private DetailRequest filter;
    /**
     * Menu items looked up by their text in the constructor so that setData can show or hide them;
     * setData tolerates any of them being null.
     */
    private JMenuItem changeRateItem;
    private JMenuItem modifyDateItem;
    private JMenuItem modifyItem;

    public IssueReportPanel(AppContext requestSender, AsuiReportPanelTopComponent tableView) {
        this.requestSender = requestSender;
        this.tableView = tableView;
        // The shared ValueFormatter from the client cache formats lot numbers, item names,
        // quantities and dates in the cells and in the title.
        formatter = ClientDataCache.getInstance().getMenuState();
        this.tableView.getTable().setDataSource(this);
        this.tableView.getTable().setFlagActionHandler(this);
        this.tableView.getAddButton().setVisible(false);
        reportTitle = "Issue Report";

        // Adds the menu items registered under key 89 to the table popup, wired to menuListener.
        // Field initializers run before the constructor body, so menuListener is already set here.
        ToolbarRegistry.getInstance().addMenuItems(89, this.tableView.getTable().getPopupMenu(true), this.menuListener);

        // These lookups run only after addMenuItems has filled the popup, so they search the items
        // it just added.
        this.changeRateItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Change Rate", this.tableView.getTable().getMenuComponents());
        this.modifyDateItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Invoice Date", this.tableView.getTable().getMenuComponents());
        this.modifyItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify", this.tableView.getTable().getMenuComponents());
    }

    /**
     * Marks the columns whose totals are shown, by zero-based index: S.No, Issued Qty., Amount,
     * Packs and C Bal.
     */
    public final boolean showTotalForColumn(int col) {
        if (col == 0 || col == 7 || col == 14 || col == 19 || col == 30) {    // column with zero based index
            return true;
        }
        return false;
    }

    /**
     * Returns 31 headers. Their order must match the indexes in getcolumnClass and the cases of
     * getValueAt, so adding a column needs changes in all three.
     */
    public final String[] getColumnNames() {
        String c[];
        c = new String[]{"S.No", "Date", "Lot No.", "Issued To", "Purpose", "Item Name", "Group", "Issued Qty.", "Remarks", "Status", "V. Type", "Type", "Style", "Rate", "Amount", "Challan No.", "GST No", "State", "Gross Wt.", "Packs", "Item Desc", "Notes", "Dispatch", "Cases", "Eway No.", "Gr Date", "User Name", "P.Rate", "P.Amt", "User Machine", "C Bal"};

        return c;

    }

    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Users whose role is "A" get all 31 columns. Everyone else gets 28, a count that covers
     * indexes 0 to 27 and so leaves P.Amt, User Machine and C Bal beyond it.
     */
    public final int getVisibleColumnCount() {
        if (ClientDataCache.getInstance().getUserRole().equals("A")) {
            return 31;
        }
        return 28;
    }

    /**
     * Indexes the 31-entry array directly, so a column outside 0 to 30 throws
     * ArrayIndexOutOfBoundsException. Index 0 holds the serial-number renderer class rather than a
     * value type.
     */
    public final Class getcolumnClass(int col) {
        // class name for each column
        Class colClass[];
        colClass = new Class[]{SerialNumberCellRenderer.class, Date.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, String.class, String.class, String.class, BigDecimal.class, Long.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, Long.class, BigDecimal.class};
        return colClass[col];
    }

    /**
     * Starts from the empty string. That default is returned for a row outside the list and for
     * any case that breaks without setting a value; cases that return early skip it.
     */
    public final Object getValueAt(int row, int col) {
        Object val = "";

        if (row >= 0 && row < rows.size()) {
            ChallanItem item = (ChallanItem) rows.elementAt(row);
            switch (col) {
                case 0:
                    // Serial numbers are one-based and follow the row position, so row 0 shows 1.
                    return (row + 1);

                case 1:
                    val = item.getDate();
                    break;

                case 2:

                    // Formats the lot from its series and number with an empty prefix.
                    val = formatter.formatLotNo("", item.getLotSeries(), item.getLotNumber(), null);
                    break;

                case 3:
                    // An id of zero or below, or an id that resolves to no notice, leaves the cell
                    // empty.
                    if (item.getIssuedToId() > 0) {
                        Notice issuedTo = requestSender.getNoticeById(item.getIssuedToId());
                        if (issuedTo != null) {
                            return issuedTo.getPartyName();
                        }
                    }
                    break;

                case 4:
                    // Only purpose 1 has a label; every other purpose shows empty.
                    if (item.getPurpose() == 1L) {
                        return "Manufacturing";
                    }
                    break;

                case 5:
                    return formatter.getItemName(item.getItemId(), 0, 0);

                case 6:
                    // Chains three lookups: the item id gives an entry, the entry's group id gives
                    // a type, and the type gives its display name.
                    return requestSender.getTypeById(requestSender.getEntryById(item.getItemId()).getGroupId()).getDisplayName();

                case 7:
                    // A row without a date shows zero instead of a converted quantity; column 28
                    // uses the same rule for its quantity.
                    if (item.getDate() != null) {
                        return formatter.convertQuantity(item.getItemId(), item.getQuantity());
                    }
                    return ValueFormatter.orZero(BigDecimal.ZERO);

                case 8:
                    val = item.getRemarks();
                    break;

                case 9:

                    switch (item.getStatus()) {
                        case "Y":
                            return "Active";
                        case "C":
                            return "Cleared";
                        case "D":
                            return "Deleted";
                    }
                    // an unknown status falls through to the voucher type

                case 10:
                    // This case is reached from column 10, and from column 9 when the status is
                    // not Y, C or D. A null or unlisted voucher type leaves the cell empty.
                    String type = item.getVoucherType();
                    if (type != null) {
                        switch (type) {
                            case "I":
                                val = "Issue";
                                break;
                            case "O":
                                val = "WorkOrder";
                                break;
                            case "N":
                                val = "Return";
                                break;
                            case "T":
                                val = "Transfer";
                                break;
                            case "S":
                                val = "Shift";
                                break;
                            case "Q":
                                val = "Quality";
                                break;
                            case "C":
                                val = "Conversion";
                                break;
                        }
                    }
                    break;

                case 11:
                    return ValueFormatter.getTypeName(item.getTypeId(), true);

                case 12:
                    return ValueFormatter.getStyleName(item.getStyleId(), true);

                case 13:
                    val = item.getRate();
                    return AdcNumberFormatter.getDefault().setAmount((BigDecimal) val);

                case 14:
                    // The amount is the raw quantity times the rate, each passed through
                    // ValueFormatter.orZero; for quantity 5 and rate 12.50 the product is 62.50.
                    // Unlike column 7, the quantity here is not converted.
                    BigDecimal val14 = ValueFormatter.orZero(item.getQuantity());
                    val14 = val14.multiply(ValueFormatter.orZero(item.getRate()));
                    return AdcNumberFormatter.getDefault().setAmount((BigDecimal) val14);
                case 15:
                    // In invoice mode the invoice number is shown, otherwise the challan number.
                    if (filter.isInvoiceMode()) {
                        val = item.getInvoiceNo();
                    } else {
                        val = item.getChallanNo();
                    }
                    break;
                case 16:
                    // Columns 16 and 17 read fields that applyRowNames fills with the party's GST
                    // number and city name.
                    val = item.getOldName();
                    break;
                case 17:
                    val = item.getMsg_key();
                    break;
                case 18:
                    // Gross weight comes from the row's dispatch info and is passed through
                    // setAmount.
                    val = item.getDispatchInfo().getGrossWeight();
                    return AdcNumberFormatter.getDefault().setAmount((BigDecimal) val);

                case 19:
                    val = item.getPacks();
                    break;

                case 20:
                    // An item id of zero or below leaves the description empty.
                    if (item.getItemId() > 0) {
                        return requestSender.getEntryById(item.getItemId()).getDescription();
                    }
                    break;

                case 21:
                    return item.getNotes();


                case 22:
                    // Dispatch, cases, e-way number and GR date all come from the row's dispatch
                    // info object.
                    return item.getDispatchInfo().getDispatch();

                case 23:
                    return item.getDispatchInfo().getCases();


                case 24:
                    return item.getDispatchInfo().getEwayNo();

                case 25:
                    return formatter.formatShortDate(item.getDispatchInfo().getGrDate());

                case 26:
                    if (item.getUserId() > 0) {
                        return ValueFormatter.getUserName(item.getUserId());
                    }
                    break;
                case 27:
                    val = item.getPurchaseRate();
                    return AdcNumberFormatter.getDefault().setAmount((BigDecimal) val);
                case 28:
                    // Multiplies the value setAmount gives for the purchase rate by the converted
                    // quantity; that quantity stays zero for a row with no date.
                    BigDecimal val17 = BigDecimal.ZERO;
                    if (item.getDate() != null) {
                        val17 = formatter.convertQuantity(item.getItemId(), item.getQuantity());
                    }

                    val = item.getPurchaseRate();
                    return AdcNumberFormatter.getDefault().setAmount((BigDecimal) val).multiply(val17);
                case 29:
                    val = item.getUser_machine();
                    break;    // user_machine on which the entry was passed

                case 30:
                    BillCalculator.getInstance();
                    // Closing balance is looked up for the combination of item, type and style on
                    // the row.
                    val = BillCalculator.getClosingBalance(item.getItemId(), item.getTypeId(), item.getStyleId());
                    return val;
            }
        }
        return val;
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent me) {
    }

    @Override
    public final void setTableAttributes() {
        // Fixes the serial column at 40 and renders the date column with DateCellRenderer.
        tableView.getTable().setColumnWidth(0, 40, 40);
        tableView.getTable().setColumnRenderer(1, new DateCellRenderer());
    }

    /**
     * Rebuilds a request from the filter fields stored by setData, converting both dates with
     * toServerDate, and sends it. filter must already be set, since its invoice mode is copied
     * too.
     */
    public final void refreshTable() {
        DetailRequest request = new DetailRequest();
        request.setDepartmentId(deptId);
        request.setGroupId(groupId);
        request.setIssueType(issueType);
        request.setFromDate(ClientUtils.toServerDate(fromDate));
        request.setToDate(ClientUtils.toServerDate(toDate));
        request.setInvoiceMode(filter.isInvoiceMode());
        requestSender.sendRequest(request);
    }

    public final String getReportTitle() {
        return reportTitle;
    }

    /**
     * Dispatches popup clicks by the clicked item's text, compared ignoring case; the two e-way
     * branches at the end compare the action command instead. Text that matches no branch does
     * nothing.
     */
    private final ActionListener menuListener = (ActionEvent ae) -> {
        if (ae.getSource() instanceof JMenuItem) {
            JMenuItem source = (JMenuItem) ae.getSource();
            // Deletes a whole slip. The request carries the selected row's slip id and is sent for
            // the session's company.
            if (source.getText().equalsIgnoreCase("Delete Slip")) {
                if (tableView.getTable().getSelectedRow() >= 0) {
                    int x = MessageDialogs.showConfirm(tableView, "Do you want to delete this batch", "Delete");
                    // Only a confirm result of 0 proceeds; any other answer cancels.
                    if (x == 0) {
                        ChallanItem item = (ChallanItem) tableView.getTable().getRows().elementAt(tableView.getTable().getSelectedRow());
                        MasterDeletionRequest request = new MasterDeletionRequest();
                        request.setId(item.getSlipId());
                        request.setModuleName("PRD");
                        request.setRequestType("Request");
                        request.setDeletionRequest(true);
                        requestSender.sendRequestForCompany(request, ClientDataCache.getInstance().getSession().getCompanyId());
                    }
                } else {
                    MessageDialogs.showMessage(tableView, "Please Select a Row First");
                }
            } else if (source.getText().equalsIgnoreCase("Print")) {
                try {
                    Vector<ChallanItem> rw = tableView.getTable().getSelectedRows();
                    String type = "";
                    Vector<Long> ids = new Vector<>();
                    for (ChallanItem item : rw) {
                        if (type.isEmpty()) {
                            type = item.getVoucherType();
                        }
                        if (type.equals(item.getVoucherType()) && item.getDate() != null && !ids.contains(item.getSlipId())) {
                            ids.add(item.getSlipId());
                        }
                    }

                    if (ids.size() > 0) {
                        PrintRequest request = new PrintRequest();
                        // The ids travel as the Vector's string form, such as "[7, 12]".
                        request.setIds(ids.toString());
                        request.setVoucherType(type);
                        request.setModuleName("PRD");
                        request.setReportKey("IS_MULTI");
                        request.setPrintRequest(true);
                        requestSender.sendRequest(request);
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                    MessageDialogs.showWarning(tableView, "Unable to print the selected rows.");
                }
            } else if (source.getText().equalsIgnoreCase("Delete Row")) {
                // Deletes only the selected line. It uses the line's own id rather than the slip
                // id, under the message key for a single issue line.
                if (tableView.getTable().getSelectedRow() >= 0) {
                    int x = MessageDialogs.showConfirm(tableView, "Do You Want to delete this row", "Delete");
                    if (x == 0) {
                        ChallanItem item = (ChallanItem) tableView.getTable().getRows().elementAt(tableView.getTable().getSelectedRow());
                        MasterDeletionRequest request = new MasterDeletionRequest();
                        request.setId(item.getId());
                        request.setModuleName("PRD");
                        request.setMsg_key("DEL_ISSUE_SLIP_TRAN");
                        request.setDeletionRequest(true);
                        requestSender.sendRequest(request);
                    }
                } else {
                    MessageDialogs.showMessage(tableView, "Please Select a Row First");
                }
            } else if (source.getText().equalsIgnoreCase("Change Rate")) {
                changeRate();
            } else if (source.getText().equalsIgnoreCase("Change Rate (Consolidate On)")) {
                changeRateConsolidated();
            } else if (source.getText().equalsIgnoreCase("Modify Invoice Date")) {
                // Only the first selected row is passed on, even when several are selected.
                if (tableView.getTable().getSelectedRow() >= 0) {
                    Vector<ChallanItem> rw = new Vector<>();
                    rw.add((ChallanItem) tableView.getTable().getSelectedRows().elementAt(0));

                    BulkModifyController invBar = BulkModifyController.getInstance();
                    invBar.setSelectedItems(rw);
                    invBar.setupDialog("MODIFY_INV_DATE");
                } else {
                    MessageDialogs.showMessage(tableView, "Please Select a Row First.");
                }
            } else if (source.getText().equalsIgnoreCase("Modify Challan No")) {
                if (tableView.getTable().getSelectedRow() >= 0) {
                    Vector<ChallanItem> rw = new Vector<>();

                    ChallanItem item = ((ChallanItem) tableView.getTable().getSelectedRows().elementAt(0));
                    rw.add(item);

                    EntryDialog entry = EntryDialog.getInstance();
                    // Prefills the dialog with the same number that column 15 shows for the
                    // current mode.
                    String remarks = filter.isInvoiceMode() ? item.getInvoiceNo() : item.getChallanNo();
                    entry.setRemarks(remarks);
                    entry.configureForAction("MODIFY_LOT_NAME");
                    entry.setItems(rw);

                } else {
                    MessageDialogs.showMessage(tableView, "Please Select a Row First");
                }
            } else if (source.getText().equalsIgnoreCase("Modify")) {
                // plain "Modify" is not handled by this listener
            } else if (source.getText().equalsIgnoreCase("Modify Notes")) {
                if (tableView.getTable().getSelectedRow() >= 0) {
                    // Notes and worker changes apply to every selected row.
                    Vector<ChallanItem> entries = tableView.getTable().getSelectedRows();
                    EntryDialog entryDialog = EntryDialog.getInstance();
                    entryDialog.configureForAction("MODIFY_NOTES");
                    entryDialog.setItems(entries);
                } else {
                    MessageDialogs.showMessage(tableView, "Select a row first");
                }
            } else if (source.getText().equalsIgnoreCase("Modify Worker")) {
                if (tableView.getTable().getSelectedRow() >= 0) {
                    Vector<ChallanItem> entries = tableView.getTable().getSelectedRows();
                    EntryDialog entryDialog = EntryDialog.getInstance();
                    entryDialog.configureForAction("MODIFY_WORKER");
                    entryDialog.setItems(entries);
                } else {
                    MessageDialogs.showMessage(tableView, "Select a row first");
                }
            } else if (ae.getActionCommand().trim().equalsIgnoreCase("Generate E Way bill")) {
                // When e-way bills are disabled the click does nothing. Otherwise the bill is
                // requested for the first selected row's slip and voucher type.
                if (ClientDataCache.getInstance().isEwayBillEnabled()) {
                    if (tableView.getTable().getSelectedRow() < 0) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                        return;
                    }
                    ChallanItem item = (ChallanItem) tableView.getTable().getSelectedRows().elementAt(0);
                    PrintRequest request = new PrintRequest();
                    request.setSlipId(item.getSlipId());
                    request.setVoucherType(item.getVoucherType());
                    request.setModuleName("PRD");
                    request.setReportKey("PRD_EWAY_BILL");
                    requestSender.sendRequest(request);
                }
            } else if (ae.getActionCommand().equalsIgnoreCase("Print E Way")) {
                if (tableView.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    return;
                }
                ChallanItem item = (ChallanItem) tableView.getTable().getSelectedRows().elementAt(0);
                // Printing needs an e-way number already stored on the row; a null or empty one
                // stops here with a warning.
                if (item.getDispatchInfo().getEwayNo() == null || item.getDispatchInfo().getEwayNo().isEmpty()) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "E-Way Not Generated for this invoice");
                    return;
                }

                EwayBillRequest eway = new EwayBillRequest();
                eway.setCommand("getewaybill");
                eway.setEwayNo(item.getDispatchInfo().getEwayNo());
                requestSender.sendRequest(eway);
            }
        }

    };

    /**
     * The action index follows the entries of getComboBoxModel. With allocation enabled, 0 is
     * Allocation Summary and 1 is GST ITC-04; otherwise 0 is GST ITC-04. Any other index does
     * nothing.
     */
    public final void runSelectedAction(int action) {
        if (AppCache2.getInstance().getSettings().isAllocationEnabled()) {
            if (action == 0) {
                Vector<ChallanItem> items = new Vector<>();
                Vector<ChallanItem> rws = tableView.getTable().getSelectedRows();
                Vector<ChallanItem> issues = new Vector<>();
                // Sends all selected rows for an allocation summary; an empty selection sends
                // nothing.
                if (rws.size() > 0) {
                    for (int i = 0; i < rws.size(); i++) {
                        ChallanItem issue = (ChallanItem) rws.elementAt(i);
                        issues.add(issue);
                    }

                    if (issues.size() > 0) {
                        Attribute request = new Attribute();
                        request.setKey("REPAIR_ALLOC_SUMMARY");
                        request.setItems(issues);
                        requestSender.sendRequest(request);
                    }
                }

            } else if (action == 1) {
                generateGstItc04Report();
            }

        } else if (action == 0) {
            generateGstItc04Report();
        }

    }

    /**
     * Opens the ITC-04 report dialog, then passes it the invoice mode and the selected rows; with
     * no selection only a warning is shown.
     */
    private void generateGstItc04Report() {
        Vector<ChallanItem> rw = new Vector<>();
        rw = tableView.getTable().getSelectedRows();
        if (rw.size() > 0) {
            ReportDialogController reportDailog = ReportDialogController.getInstance();
            reportDailog.showReport("GEN_GST_TIC04");
            reportDailog.setSelectionFlag(filter.isInvoiceMode());
            reportDailog.setSelectedItems(rw);
        } else {
            MessageDialogs.showWarning(tableView, "Please select a row first");
        }
    }

    public final ComboBoxModel getComboBoxModel() {
        if (AppCache2.getInstance().getSettings().isAllocationEnabled()) {
            return new DefaultComboBoxModel<>(new String[]{"Allocation Summary", "Generate GST ITC-04"});
        } else {
            return new DefaultComboBoxModel<>(new String[]{"Generate GST ITC-04"});
        }
    }

    /**
     * Entry point for each result. The message must be a DetailRequest, or the cast throws
     * ClassCastException. It stores the filter, switches menu items by mode, builds the title and
     * loads the rows.
     */
    public final void setData(Message message) {
        filter = (DetailRequest) message;
        toDate = filter.getToDate();
        fromDate = filter.getFromDate();
        issueType = filter.getIssueType();
        deptId = filter.getDepartmentId();
        groupId = filter.getGroupId();
        // Invoice mode shows Change Rate and Modify Invoice Date and hides Modify; challan mode
        // does the opposite.
        if (filter.isInvoiceMode()) {
            if (changeRateItem != null) {
                changeRateItem.setVisible(true);
            }
            if (modifyDateItem != null) {
                modifyDateItem.setVisible(true);
            }
            if (modifyItem != null) {
                modifyItem.setVisible(false);
            }
        } else {
            if (changeRateItem != null) {
                changeRateItem.setVisible(false);
            }
            if (modifyDateItem != null) {
                modifyDateItem.setVisible(false);
            }
            if (modifyItem != null) {
                modifyItem.setVisible(true);
            }
        }
        String mainName = "";

        // A null issue type is treated as the empty string, which falls to the default label.
        switch (issueType == null ? "" : issueType) {
            case "HSIR":
                mainName = "";
                break;
            case "RJIR":
                mainName = "Repair";
                break;
            default:
                mainName = "Excise";

        }
        String subName = "";
        // ERR falls to the default branch above, so its title starts with "Excise Receipt". HSIR
        // gives an empty prefix, so its title starts with " Issue".
        if (issueType != null && issueType.equals("ERR")) {
            subName = mainName + " Receipt";
        } else {
            subName = mainName + " Issue";
        }
        // deptId 0 means the store and -1 means all departments; any other id is looked up as an
        // entry for its name. For example, RJIR with deptId -1 gives "Repair Issue details of All
        // Departments from : " followed by the two formatted dates.
        if (deptId == 0) {
            reportTitle = subName + "  details of Store : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        } else if (deptId == -1) {
            reportTitle = subName + " details of All Departments from : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        } else {
            reportTitle = subName + " details of " + requestSender.getEntryById(deptId).getName() + " from : " + formatter.formatDate(fromDate) + " to " + formatter.formatDate(toDate);
        }
        tableView.setTitle(reportTitle);
        // applyRowNames sets the rows field and already hands it to the table, and the next line
        // passes the same vector again. A null row list leaves the previous rows in place.
        applyRowNames((Vector<ChallanItem>) filter.getRows());

        tableView.getTable().setRows(rows);

    }

    public final void setLoading(Boolean loading) {
    }

    /**
     * Every cell reports not editable, so this setter is left empty.
     */
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    /**
     * The parameter shadows the rows field. The field is rebuilt as a new vector and filled one
     * item at a time.
     */
    private void applyRowNames(Vector<ChallanItem> rows) {
        if (rows != null) {
            try {
                com.as.common.messages.LedgerAccount accountMessage = null;
                this.rows = new Vector<>();
                Notice notice;
                for (ChallanItem object : rows) {
                    // Resolves the issued-to party to its account, then copies the GST number into
                    // oldName and the city name into msg_key, which columns 16 and 17 display. A
                    // missing notice, account, tax info or city leaves those fields unchanged.
                    notice = requestSender.getNoticeById(object.getIssuedToId());

                    if (notice != null) {
                        accountMessage = requestSender.getMessageById(notice.getAccountId());

                        if (accountMessage != null) {
                            if (accountMessage.getTaxInfo() != null) {
                                object.setOldName(accountMessage.getTaxInfo().getGstNo());
                            }

                            City city = ClientDataCache.getInstance().getCityById(accountMessage.getCityId());
                            if (city != null) {
                                object.setMsg_key(city.getCityName());
                            }
                        }
                    }
                    if (object != null) {
                        this.rows.add(object);
                    }
                }
                tableView.getTable().setRows(this.rows);
            } catch (Exception x) {
                x.printStackTrace();
                MessageDialogs.showWarning(tableView, "Some rows could not be loaded.");
            }
        }
    }

    @Override
    public final String getParentName() {
        // Returns the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public final void onSelectionChanged() {
    }

    @Override
    public final void getAddBtnAction() {
        // Opens the issue entry window keyed "Issue" and brings it to the front.
        ExChallanIssueTopComponent topComponent = ExChallanIssueTopComponent.findInstance();
        topComponent.setKey("Issue");
        topComponent.open();
        topComponent.requestActive();
    }

    private void changeRateConsolidated() {
        // Sends the slip ids of all selected rows under key IREM; a slip appears once for each
        // selected row that belongs to it.
        if (tableView.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(tableView, "Please Select a Row First");
            return;
        }
        Vector<ChallanItem> rw = new Vector<>();
        rw = tableView.getTable().getSelectedRows();
        Vector<Long> codes = new Vector<>();

        for (int i = 0; i < rw.size(); i++) {
            ChallanItem entry = (ChallanItem) rw.elementAt(i);
            codes.add(entry.getSlipId());
        }

        if (!codes.isEmpty()) {
            Attribute attRequest = new Attribute();
            attRequest.setItems(codes);
            attRequest.setKey("IREM");
            // The consolidation preference picks the grouping: 1 is item, 2 type, 3 style, 4
            // remarks, 5 rate, and any other value gives an empty group. Placing default first
            // does not change which case matches.
            switch (ClientDataCache.getInstance().getPreferences().getConsolidationMode()) {
                default:
                    attRequest.setGroupBy("");
                    break;
                case 1:
                    attRequest.setGroupBy("ITEM");
                    break;
                case 2:
                    attRequest.setGroupBy("TYPE");
                    break;
                case 3:
                    attRequest.setGroupBy("STYLE");
                    break;
                case 4:
                    attRequest.setGroupBy("REMARKS");
                    break;
                case 5:
                    attRequest.setGroupBy("RATE");
                    break;
            }
            requestSender.sendRequest(attRequest);
        }
    }

    /**
     * Passes the line ids of the selected rows, not their slip ids, to the change-rate form, which
     * is opened before the rows are set.
     */
    private void changeRate() {
        if (tableView.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(tableView, "Please Select a Row First");
            return;
        }
        Vector<ChallanItem> rw = new Vector<>();
        rw = tableView.getTable().getSelectedRows();

        Vector<Long> list = new Vector<>();
        for (int i = 0; i < rw.size(); i++) {
            ChallanItem entry = (ChallanItem) rw.elementAt(i);
            list.add(entry.getId());
        }

        if (list.size() > 0) {
            MasterFormController mfc = MasterFormController.getInstance();
            mfc.open("CHANGE_RATE_TRAN");
            mfc.setSelectedRows(list);
        }
    }

    /**
     * Applies the flag to every selected row by line id, with entry type 2 and module FIN. Once a
     * row is selected, a null flag sends nothing.
     */
    public final void performAction(Flag flag) {
        if (tableView.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }

        if (flag != null) {
            Vector<Long> ids = new Vector<>();
            Vector<ChallanItem> rw = tableView.getTable().getSelectedRows();
            FlagRequest flagRequest = new FlagRequest();
            flagRequest.setFlag_id(flag.getId());
            flagRequest.setEntryType(2);

            for (int i = 0; i < rw.size(); i++) {
                ChallanItem container = (ChallanItem) rw.elementAt(i);
                ids.add(container.getId());
            }

            flagRequest.setIds(ids);
            flagRequest.setFlagValue(flag.getValue());
            flagRequest.setModuleName("FIN");
            requestSender.sendRequest(flagRequest);
        }
    }

    /**
     * Clears flags from the selected rows. It sends the same kind of request as performAction, but
     * with no flag id or value and marked as a deletion.
     */
    public final void removeFlag() {
        if (tableView.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }

        Vector<Long> ids = new Vector<>();
        Vector<ChallanItem> rw = tableView.getTable().getSelectedRows();
        FlagRequest flagRequest = new FlagRequest();
        flagRequest.setEntryType(2);

        for (int i = 0; i < rw.size(); i++) {
            ChallanItem container = (ChallanItem) rw.elementAt(i);
            ids.add(container.getId());
        }
        flagRequest.setIds(ids);
        flagRequest.setModuleName("FIN");
        flagRequest.setDeletionRequest(true);
        requestSender.sendRequest(flagRequest);
    }

}
