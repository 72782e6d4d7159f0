/*
 * Shows ledger accounts from the shared account cache in a Swing report table and carries out the
 * table's popup-menu actions on the selected ledgers. The constructor registers this object with
 * the panel's table as its data source, report listener and action listener, then chooses a list
 * by the report component's name. loadRows filters the cache into the rows Vector and passes it to
 * the table panel; getValueAt and getCellColor read it by column index. handleMessage keeps the
 * last ResponseMessage, which the unadjusted-account list reads its ledger ids from. Most actions
 * collect ids of the selected ledgers and refuse flagged ones, then configure a controller
 * singleton or submit a request through app.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.CodeLookup;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.MobileAccessService;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.AccountDiscountDialog;
import com.as.client.asui.commonUI.TaxDetailsDialog;
import com.as.common.CommonUtils;
import com.as.common.Message;
import com.gst.common.messages.AccountDetails;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.DataRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest2;
import com.as.common.messages.GradeAssignment;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerInfoRequest;
import com.as.common.messages.ResponseMessage;
import com.as.common.utils.DateHelper;
import com.as.common.utils.StringUtils;
import com.lanriza.LedgerAccountListReport;
import com.as.interfaces.ReportActionListener;
import com.as.interfaces.ReportListener;
import com.as.interfaces.ReportResponseHandler;
import com.as.interfaces.UiFiles.FileOpener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.TextCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.as.services.AddressDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Table handler for the account, supplier, customer and unadjusted-account lists. Rows hold
 * LedgerAccount objects taken from the shared account cache, so setters called here (group name,
 * details ledger id) change those cached objects for every other view.
 */
public final class AccountListReport implements ReportTableModel, ReportListener, ReportResponseHandler, ReportActionListener {

    /**
     * Used for every cache lookup in this class (grades, agents, transports, groups, ledgers by id
     * or name), to get dialogs from its handler and to send each request this list builds.
     */
    AppContext app = null;
    /**
     * The panel this report fills. Its table panel supplies the selection, the popup menu, the
     * rows and the JTable whose view and model indexes some methods convert.
     */
    com.as.client.asui.common.AsuiReportPanelTopComponent listPanel = null;
    /**
     * The menu state taken from ClientDataCache when the report is built. The click handler opens
     * the "@" value through it, and sendDueReminders asks it for mobile numbers.
     */
    ValueFormatter helper;
    /**
     * Besides the window title, refreshTable compares this value with "Un Adjusted Account" to
     * decide where the list name for reloading comes from.
     */
    private String reportTitle = "Accounts List";
    /**
     * Null until the first loadRows call. After that it is cleared and refilled in place, and
     * getValueAt, the click handler and several actions read it with model row indexes.
     */
    Vector rows;
    /**
     * Only editGradeAssignment, openAccountDiscount and assignGrade assign this field. The other
     * actions declare a local Vector with the same name, which hides it, so their selections never
     * reach showSelectionDialog.
     */
    Vector selectedItems;
    private JMenuItem partyItemRateItem = null;
    private JMenuItem modifyAgentItem = null, stockEntryItem = null;
    private JMenuItem attachReservoirItem = null;
    /**
     * Null until handleMessage receives a ResponseMessage. Both refreshTable and the
     * UN_ADJUSTED_ACCOUNT branch of loadRows read it.
     */
    private ResponseMessage unadjustedMessage;
    /**
     * One listener is created per report and passed to the popup menu registration in the
     * constructor, so every popup item reaches this instance.
     */
    private final ActionListener actionListener = new LedgerMenuActionListener(this);

    /**
     * The panel's list item picks which rows are loaded. When it is null or matches none of the
     * three names, the menu item is read instead, and that branch only sets the title. Rows then
     * stay unloaded until handleMessage runs, so getValueAt must not be reached before that.
     */
    public AccountListReport(AppContext app, com.as.client.asui.common.AsuiReportPanelTopComponent listPanel) {
        this.app = app;
        this.listPanel = listPanel;
        // The menu state is fetched before the table registrations, so helper is set before any
        // table callback can reach this object.
        helper = ClientDataCache.getInstance().getMenuState();
        // From here on the table asks this object for column names, classes and cell values.
        // getValueAt reads rows, which stays null until a list is loaded.
        this.listPanel.getTablePanel().setDataSource((ReportTableModel) this);
        this.listPanel.getTablePanel().setReportListener((ReportListener) this);
        this.listPanel.getTablePanel().addListener((ReportActionListener) this);
        // The filter panel is hidden for every one of these lists.
        this.listPanel.getFilterPanel().setVisible(false);
        // The title set here is "Account List" while the list item is "Accounts List". loadRows is
        // still given the list item's exact name, because it matches on that string.
        if (this.listPanel.getReportComponent() != null && this.listPanel.getReportComponent().getName().equals("Accounts List")) {
            reportTitle = "Account List";
            loadRows("Accounts List");
        } else if (this.listPanel.getReportComponent() != null && this.listPanel.getReportComponent().getName().equals("Supplier List")) {
            reportTitle = "Supplier List";
            loadRows("Supplier List");
        } else if (this.listPanel.getReportComponent() != null && this.listPanel.getReportComponent().getName().equals("Customer List")) {
            reportTitle = "Customer List";
            loadRows("Customer List");
        } else if (this.listPanel.getMenuItem().getName().equals("Un Adjusted Account")) {
            // The menu item's name is only read when the report component is null or has another
            // name. A null menu item at that point would throw on getName.
            reportTitle = "Un Adjusted Account";
        }

        // Menu items are found by their visible text. If a label in the registry changes, the
        // lookup returns null, and every use below checks for null, so the item just stops being
        // enabled or hidden.
        ToolbarRegistry.getInstance().register(39, this.listPanel.getTablePanel().getPopupMenu(), actionListener);
        partyItemRateItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Party Item Rate", this.listPanel.getTablePanel().getPopupMenu());
        modifyAgentItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Agent", listPanel.getTablePanel().getPopupMenu());
        stockEntryItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Capable For Stock Entry", listPanel.getTablePanel().getPopupMenu());
        // The label is matched exactly as it is spelled here.
        attachReservoirItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Attach Reservior", listPanel.getTablePanel().getPopupMenu());
    }

    /**
     * Totals are shown only for the serial number and the two balance columns (O/Bal, C/Bal).
     * These indexes must follow any change to the column order.
     */
    public boolean showTotalForColumn(int column) {
        // Column 0 is the serial number, and 4 and 5 are O/Bal and C/Bal in getColumnNames. Column
        // 23, Cr Limit, is also declared as BigDecimal but gets no total.
        if ((column == 0) || (column == 4) || (column == 5)) {
            return true;
        }

        return false;
    }

    /**
     * Header order defines the model column indexes used by getValueAt, getcolumnClass,
     * setTableAttributes, getCellColor and the click handler. Inserting or moving a header shifts
     * all of them.
     */
    public String[] getColumnNames() {
        // Index 1, "*", is the attachment column the click handler opens. Index 41, "@", is the
        // formatted value it opens through helper. A new array is built on every call.
        String[] columnHeaders = new String[]{"S.No.", "*", "Account Name", "Group Name", "O/Bal", "C/Bal", "Address", "City", "State", "Pincode",
            "Description", "Mobile", "Contact No", "Email Id", "Vat No.", "CST No.", "Grade", "C/Date", "Agent Name",
            "Transport", "Comment", "Cr Days In", "Cr Days Adv", "Cr Limit", "Strict",
            "SMS", "Block", "C/Person", "Interest Rate", "Overpaid Interest", "PAN", "Inv Order", "Annotation", "GST", "GST Type",
            "Strict Days", "Provisional GST", "Currency", "Taxable", "Aadhar No", "P Marka", "@", "DOB", "Anv Date", "Name Prefix", "Invoice With Agent", "UID", "Ac Type", "MSME", "Multiplier",
            "Markup"
        };
        return columnHeaders;
    }

    /**
     * Every cell is read-only, which matches setValueAt having no body.
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Must equal the number of headers and of entries in getcolumnClass, which is 51 each.
     */
    public int getVisibleColumnCount() {
        return 51;
    }

    /**
     * One class per column, in header order. Index 0 is declared as a renderer class even though
     * getValueAt returns an Integer there.
     */
    public Class getcolumnClass(int index) {
        // A new array is built and indexed on each call, so an index outside 0 to 50 throws
        // ArrayIndexOutOfBoundsException. For example, index 17 gives Date.class for C/Date, and
        // index 21 gives Long.class for Cr Days In.
        return new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, BigDecimal.class,
            BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class,
            String.class, String.class, String.class, String.class, Date.class, String.class, String.class, String.class, Long.class,
            Long.class, BigDecimal.class, Boolean.class, Boolean.class, Boolean.class, String.class, BigDecimal.class,
            BigDecimal.class, String.class, Boolean.class, String.class, String.class, String.class, Boolean.class, String.class,
            String.class, Boolean.class, String.class, String.class, String.class,
            Date.class, Date.class, String.class, Boolean.class, Long.class, String.class, String.class, BigDecimal.class,
            BigDecimal.class
        }[index];
    }

    /**
     * Model row index into rows. Null-guarded fields return "", but several columns call
     * getDetails() or getCreditInfo() without a guard, so those need a non-null details or credit
     * object.
     */
    public Object getValueAt(int row, int column) {
        // Every element of rows is cast to LedgerAccount. loadRows adds only entries from the
        // account cache or ledgers returned by getMessageById, so the cast holds.
        LedgerAccount ledger = (LedgerAccount) rows.elementAt(row);
        switch (column) {
            case 0:
                // The serial number is one-based. Row 0 shows as 1.
                return row + 1;
            case 1:
                // The same attachment value is passed to FileOpener when a cell in this column is
                // clicked.
                return ledger.getAttachment();
            case 2:
                return ledger.getAccountName();
            case 3:
                return ledger.getGroupName();
            case 4:
                BigDecimal opBal = ledger.getOpeningBalance();
                // Balances are returned already formatted by the number formatter, not as raw
                // BigDecimal values.
                return AdcNumberFormatter.getDefault().setAmount(opBal);
            case 5:
                BigDecimal clBal = ledger.getClosingBalance();
                return AdcNumberFormatter.getDefault().setAmount(clBal);
            case 6:
                return ledger.getAddress() != null ? ledger.getAddress() : "";
            case 7:
                // The city is resolved from its id, and the stored city text is passed along with
                // the id. City, state and pincode then each show text, never a raw id.
                return AddressFormatter.getInstance().getCityName(ledger.getCityId(), ledger.getCity());
            case 8:
                return AddressFormatter.getInstance().getStateName(ledger.getStateId(), ledger.getState());
            case 9:
                // Concatenating with "" turns the pincode into a String. For example, 560001
                // becomes "560001", so it matches the String class declared for column 9.
                return ledger.getPincode() != null ? ledger.getPincode() + "" : "";
            case 10:
                return ledger.getDescription();
            case 11:
                return ledger.getMobile();
            case 12:
                return ledger.getContactNo();
            case 13:
                return ledger.getEmail();
            case 14:
                return ledger.getDetails() != null ? ledger.getDetails().getVatNo() : "";
            case 15:
                return ledger.getDetails() != null ? ledger.getDetails().getCstNo() : "";
            case 16:
                // The template is looked up twice, once for the null test and once for its name. A
                // grade id with no template shows "".
                return app.getTemplateById(ledger.getGradeId()) != null ? app.getTemplateById(ledger.getGradeId()).getName() : "";
            case 17:
                return ledger.getCreationDate();
            case 18:
                // Agent name comes from the cached ledger with the agent's id. An id of 0 or less,
                // or an id that isn't in the cache, shows blank.
                return ledger.getAgentId() > 0 ? app.getMessageById(ledger.getAgentId()) != null ? app.getMessageById(ledger.getAgentId()).getAccountName() : "" : "";
            case 19:
                // Follows the same pattern as the agent column. A transport id of 0 or less, or
                // one with no cached transport, shows blank.
                return ledger.getTransportId() > 0 ? app.getTransportById(ledger.getTransportId()) != null ? app.getTransportById(ledger.getTransportId()).getName() : "" : "";
            case 20:
                return ledger.getComment();
            case 21:
                return ledger.getCreditDaysIn();
            case 22:
                return ledger.getCreditDaysAdv();
            case 23:
                return ledger.getCreditInfo().getCreditLimit();
            case 24:
                return ledger.getCreditInfo().isStrict();
            case 25:
                return ledger.isSmsEnabled();
            case 26:
                return ledger.isBlocked();
            case 27:
                return ledger.getContactPerson();
            case 28:
                return ledger.getInterestRate();
            case 29:
                return ledger.getOverpaidInterest();
            case 30:
                return ledger.getDetails() != null ? ledger.getDetails().getPan() : "";
            case 31:
                return ledger.isInvoiceOrder();
            case 32:
                // Annotation codes are shown by name through CodeLookup and not as the stored
                // code.
                return CodeLookup.getInstance().getAnnotationName(ledger.getAnnotation());
            case 33:
                return ledger.getDetails() != null ? ledger.getDetails().getGstNo() : "";
            case 34:
                // The GST type is shown as its taxpayer type name from TaxCalculator.
                return ledger.getDetails() != null ? TaxCalculator.getTaxpayerTypeName(ledger.getDetails().getGstType()) : "";
            case 35:
                return ledger.isStrictDays();
            case 36:
                // A null details object shows as false, as the VAT, CST, PAN and GST columns guard it.
                return ledger.getDetails() != null && ledger.getDetails().isProvisionalGst();
            case 37:
                return ledger.getCurrency();
            case 38:
                return ledger.getDetails().isTaxable();
            case 39:
                return ledger.getDetails() != null ? ledger.getDetails().getAadharNo() : "";
            case 40:
                return ledger.getMarka();
            case 41:
                // The click handler treats a cell in this column as clickable only when this same
                // formatted value is non-null.
                return ValueFormatter.formatAt(ledger.getAtType(), ledger.getAtValue());
            case 42:
                return ledger.getDateOfBirth();
            case 43:
                return ledger.getAnniversaryDate();
            case 44:
                // Shows the same annotation lookup as column 32, not a name-prefix field.
                return CodeLookup.getInstance().getAnnotationName(ledger.getAnnotation());
            case 45:
                return ledger.isInvoiceWithAgent();
            case 46:
                return ledger.getUid();
            case 47:
                // The account type code is mapped to a display name through FinanceTotals.
                return FinanceTotals.getTypeName(ledger.getAccountType());
            case 48:
                return ledger.getDetails().getMsme();
            case 49:
                // A null multiplier gives null, not "", so the cell renders empty.
                if (ledger.getMultiplier() != null) {
                    BigDecimal multiplier = ledger.getMultiplier();
                    return AdcNumberFormatter.getDefault().setAmount(multiplier);
                } else {
                    return null;
                }
            case 50:
                if (ledger.getMarkup() != null) {
                    BigDecimal markup = ledger.getMarkup();
                    return AdcNumberFormatter.getDefault().setAmount(markup);
                } else {
                    return null;
                }
        }
        // Reached only for indexes past 50.
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
        if (listPanel.getTablePanel().getSelectedValues().isEmpty()) return;
        // Every branch below acts on the first selected value, even when several rows are
        // selected.
        LedgerAccount tmpAccount = (LedgerAccount) listPanel.getTablePanel().getSelectedValues().elementAt(0);
        // getSelectedColumn() > 0 rules out -1, meaning no selected column, as well as view column
        // 0. The model conversion keeps the action tied to the "*" column after columns are
        // dragged, for example when "*" is moved to view position 5.
        if (listPanel.getTablePanel().getTable().getSelectedColumn() > 0 && listPanel.getTablePanel().getTable().convertColumnIndexToModel(listPanel.getTablePanel().getTable().getSelectedColumn()) == 1) {
            // A click on the attachment column opens the file, whatever the click count.
            FileOpener.open(tmpAccount.getAttachment());
        } else if (listPanel.getTablePanel().getTable().getSelectedColumn() > 0 && listPanel.getTablePanel().getTable().convertColumnIndexToModel(listPanel.getTablePanel().getTable().getSelectedColumn()) == 41
                && ValueFormatter.formatAt(tmpAccount.getAtType(), tmpAccount.getAtValue()) != null) {
            helper.openAt(tmpAccount.getAtType(), tmpAccount.getAtValue());
        } else if (evt.getClickCount() == 2 && evt.getButton() == MouseEvent.BUTTON1) {
            // Flagged ledgers, those with a non-zero flag id, cannot be opened for editing.
            if (!isNotFlagged(tmpAccount)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            // The edit is started by a "Led_Contact_Info" request that carries only the ledger id.
            // The contact editing itself is not opened here.
            AttribRelRequest attribRequest = new AttribRelRequest();
            attribRequest.setRequestType("Led_Contact_Info");
            attribRequest.setLedgerId(tmpAccount.getId());
            app.submitRequest(attribRequest);
        } else if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1) {
            if (listPanel.getTablePanel().getSelectedRow() >= 0) {
                // The tooltip is looked up in ClientDataCache by account name, so it follows the
                // row that was last clicked.
                listPanel.getTablePanel().getTable().setToolTipText(ClientDataCache.getInstance().getTooltip(tmpAccount.getAccountName()));

                // Party Item Rate works on one ledger, so it is disabled while more than one row
                // is selected.
                if (listPanel.getTablePanel().getTable().getSelectedRows().length > 1) {
                    if (partyItemRateItem != null) {
                        partyItemRateItem.setEnabled(false);
                    }
                } else {
                    if (partyItemRateItem != null) {
                        partyItemRateItem.setEnabled(true);
                    }
                }
            }
        } else if (evt.getButton() == MouseEvent.BUTTON3 && evt.getClickCount() == 1) {
            // A right click updates the popup items just before the menu is used. Their state
            // depends on the ledger at the selected row.
            LedgerAccount tmpAcc;
            if (listPanel.getTablePanel().getSelectedRow() >= 0) {
                // The view row index is used straight as a model index here, unlike
                // openAccountDiscount and modifyTarget, which convert it.
                if ((tmpAcc = (LedgerAccount) rows.elementAt(listPanel.getTablePanel().getSelectedRow())) != null) {
                    if (modifyAgentItem != null) {
                        // BillCalculator decides per ledger whether Modify Agent is enabled for
                        // this right click.
                        modifyAgentItem.setEnabled(BillCalculator.getInstance().canModifyAgent(tmpAcc));
                    }
                    if (stockEntryItem != null) {
                        // Stock entry is offered only for ledgers under groups 11, 70 or 7.
                        if (ValueFormatter.isInGroup(tmpAcc.getGroupId(), 11l) || ValueFormatter.isInGroup(tmpAcc.getGroupId(), 70l)
                                || ValueFormatter.isInGroup(tmpAcc.getGroupId(), 7l)) {
                            stockEntryItem.setVisible(true);
                        } else {
                            stockEntryItem.setVisible(false);
                        }
                    }
                    if (attachReservoirItem != null) {
                        // The reservoir item is shown only when the company has a head office id
                        // above 0.
                        if (ClientDataCache.getInstance().getCompanyInfo().getHo_id() > 0) {
                            attachReservoirItem.setVisible(true);
                        } else {
                            attachReservoirItem.setVisible(false);
                        }
                    }
                }
            }
        }
    }

    public void setTableAttributes() {
        // Renderers are keyed by model column. 2, 3, 11 and 33 are the columns getCellColor can
        // colour.
        listPanel.getTablePanel().setColumnRenderer(2, new AmountCellRenderer(this));
        listPanel.getTablePanel().setColumnRenderer(3, new AmountCellRenderer(this));
        listPanel.getTablePanel().setColumnRenderer(33, new AmountCellRenderer(this));
        listPanel.getTablePanel().setColumnRenderer(11, new AmountCellRenderer(this));
        listPanel.getTablePanel().setColumnRenderer(17, new DateCellRenderer());
        // The balance renderers are built without this report, unlike those for columns 2, 3, 11
        // and 33, so balance cells don't use getCellColor.
        listPanel.getTablePanel().setColumnRenderer(5, new AmountCellRenderer());
        listPanel.getTablePanel().setColumnRenderer(4, new AmountCellRenderer());
        // Column 41, "@", gets a TextCellRenderer made with argument 1. The attachment column 1
        // gets the no-argument form.
        listPanel.getTablePanel().setColumnRenderer(41, new TextCellRenderer(1));
        listPanel.getTablePanel().setColumnRenderer(1, new TextCellRenderer());
        listPanel.getTablePanel().setColumnRenderer(42, new DateCellRenderer());
        listPanel.getTablePanel().setColumnRenderer(43, new DateCellRenderer());
    }

    public void refreshTable() {
        // Only the title set for the unadjusted list takes this path. For example, a title of
        // "Supplier List" reloads from the report component's name, "Supplier List".
        if (reportTitle.equals("Un Adjusted Account")) {
            // If no ResponseMessage has arrived yet, null is passed, which matches no branch in
            // loadRows, so the table is set empty.
            loadRows(unadjustedMessage != null ? unadjustedMessage.getListName() : null);
        } else {
            loadRows(listPanel.getReportComponent().getName());
        }
    }

    public String getReportTitle() {
        return reportTitle;
    }

    /**
     * Options 0 and 1 print only selected rows whose opening balance is non-zero, and do nothing
     * if none qualify. The flag passed to the printer is false for option 0 and true for option 1.
     * Option 2 prints the whole selection as is.
     */
    public void printReport(int index) {
        // Indexes other than 0, 1 and 2 do nothing.
        switch (index) {
            case 0:
                Vector temp = getNonZeroRows();
                if (temp.size() > 0) {
                    // The constructed report is not stored. Everything this method does happens in
                    // the constructor call.
                    new LedgerAccountListReport(temp, false);
                }
                break;
            case 1:
                Vector tmp = getNonZeroRows();
                if (tmp.size() > 0) {
                    new LedgerAccountListReport(tmp, true);
                }
                break;
            case 2:
                // Option 2 passes the table panel's selected values directly, with no
                // opening-balance filter.
                new LedgerAccountListReport(listPanel.getTablePanel().getSelectedValues(), false);
                break;
        }
    }

    /**
     * Entry order must match the index cases in printReport.
     */
    public ComboBoxModel getPrintOptions() {
        return new DefaultComboBoxModel(new String[]{"Print Opening Balances List", "Print Opening Balances Group Wise List", "All Accounts"});
    }

    /**
     * A ResponseMessage is kept for later, because the UN_ADJUSTED_ACCOUNT branch of loadRows
     * reads ledger ids from it. Any other message just reloads the current list.
     */
    public void handleMessage(Message message) {
        if (message instanceof ResponseMessage) {
            this.unadjustedMessage = (ResponseMessage) message;
            // The list name comes from the message, so a response whose list name is "Customer
            // List" reloads customers, not the unadjusted accounts.
            loadRows(unadjustedMessage.getListName());
        } else {
            loadRows(listPanel.getReportComponent().getName());
        }
    }

    /**
     * State changes have no effect on this list.
     */
    public void onStateChanged(Boolean option) {
    }

    /**
     * The comparison is done on doubleValue, so any BigDecimal equal to zero, whatever its scale,
     * is skipped. A null opening balance would throw.
     */
    private Vector getNonZeroRows() {
        Vector nonZeroRows = new Vector();
        // Only the selected values are scanned, not all rows. An empty selection returns an empty
        // Vector, and printReport then prints nothing.
        Vector temp = listPanel.getTablePanel().getSelectedValues();

        if (temp.size() > 0) {

            for (int i = 0; i < temp.size(); i++) {
                LedgerAccount row = (LedgerAccount) temp.elementAt(i);
                // For example, selected balances of 0.00, 250.50 and -100 give two rows, since
                // only 0.00 compares equal to 0.0.
                if (row.getOpeningBalance().doubleValue() != 0.0) {
                    nonZeroRows.add(row);
                }
            }
        }
        return nonZeroRows;
    }

    /**
     * The dialog is made visible before its title, location, SMS state and resizable flag are set.
     */
    public void showAddressDialog() {
        LedgerAccount acc;
        if (listPanel.getTablePanel().getSelectedRow() >= 0) {
            // The selected-row check guards the lead row, but the account comes from the first
            // selected value.
            acc = (LedgerAccount) listPanel.getTablePanel().getSelectedValues().elementAt(0);
            if (!isNotFlagged(acc)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            // The address dialog comes from app's handler. The argument true is passed as given.
            AddressDialog dialog = app.getHandler().getAddressDialog(true);
            dialog.setAccount(acc);
            dialog.setVisible(true);
            dialog.setTitle("Address Dialog: www.bookkeeper.example");
            dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
            // The selected values are read again here instead of using acc. Both refer to the
            // first selected row while the selection stays the same.
            dialog.setSmsEnabled(((LedgerAccount) listPanel.getTablePanel().getSelectedValues().elementAt(0)).isSmsEnabled());
            dialog.setResizable(false);
        } else {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
        }
    }

    public void modifyLedgerGroup() {

        // Only ledgers of type L or E with no linked entity are gathered. Other selected rows are
        // skipped without a message, but any flagged row stops the whole action.
        Vector selectedItems = new Vector();
        LedgerAccount acc;
        // Every selected row is checked for a flag before any dialog is configured, so one flagged
        // row cancels the whole group change.
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        for (int i = 0; i < vector.size(); i++) {
            acc = (LedgerAccount) vector.elementAt(i);
            if (!isNotFlagged(acc)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            // For example, a type "L" ledger with a linked entity is dropped, while a type "E"
            // ledger with none is kept. If every row is dropped, the "Ledger row only" message
            // shows.
            if (StringUtils.equalsAny(acc.getAccountType(), new String[]{"L", "E"}) && acc.getLinkedEntity() == null) {
                selectedItems.add(acc.getId());
            }
        }

        if (selectedItems.size() > 0) {
            // ActionDialog is a shared singleton. It is configured with "LED_GROUP" before it
            // receives the ids, the same configure-then-set order every controller call in this
            // class uses.
            ActionDialog moditem = ActionDialog.getInstance();
            moditem.configure("LED_GROUP");
            moditem.setSelectedItems(selectedItems);
        } else {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select Ledger row only.");
        }
    }

    public void modifyGrade() {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
            return;
        }
        LedgerAccount tempAc;
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        // The selected-row check above only covers the lead row, so an empty value list is checked
        // again.
        if (vector == null || vector.isEmpty()) {
            MessageDialogs.showError(listPanel, "Modify Grade Failed");
            return;
        }
        // A local Vector, not the field. No row is skipped here, so a non-empty selection with no
        // flagged row always reaches the controller.
        Vector selectedItems = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            tempAc = (LedgerAccount) vector.elementAt(i);
            if (!isNotFlagged(tempAc)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            selectedItems.add(tempAc.getId());
        }

        if (selectedItems.size() > 0) {
            ModifyItemController moditem = ModifyItemController.getInstance();
            // Grades are changed through the shared ModifyItemController under the "Modify Grade"
            // key, with ledger ids as items.
            moditem.configure("Modify Grade");
            moditem.setSelectedItems(selectedItems);
        }
    }

    // Fills the rows for the given list name
    private void loadRows(String listname) {
        // The same Vector instance is reused and cleared instead of replaced. The table panel is
        // given this instance each time.
        if (rows == null) {
            rows = new Vector();
        } else {
            rows.clear();
        }

        //populate rows according to the selected list
        Vector temp = AppCache2.getInstance().getAccounts();
        // The list name is trimmed before comparing. For example, " Supplier List " still matches,
        // while a name differing in case does not.
        if (listname != null && listname.trim().equals("Accounts List")) {
            if (temp.size() > 0) {
                for (int i = 0; i < temp.size(); i++) {
                    LedgerAccount lac = (LedgerAccount) temp.elementAt(i);
                    ItemBalance item = app.getTypeById(lac.getGroupId());

                    // Accounts whose group isn't in the cache are left out. Type G, type R and a
                    // null type are left out too.
                    if (item != null) {
                        lac.setGroupName(item.getName());
                        // For example, an account of type "L" is kept, and types "G" and "R" are
                        // dropped.
                        if (lac.getAccountType() != null && !lac.getAccountType().equals("G") && !lac.getAccountType().equals("R")) {
                            rows.add(lac);
                        }
                    }
                }
            }
        } else if (listname != null && listname.trim().equals("Supplier List")) {
            if (temp.size() > 0) {
                for (int i = 0; i < temp.size(); i++) {
                    LedgerAccount acc = (LedgerAccount) temp.elementAt(i);
                    // An account whose group isn't in the cache keeps its current group name.
                    ItemBalance group = app.getTypeById(acc.getGroupId());
                    if (group != null) {
                        acc.setGroupName(group.getName());
                    }
                    // Unlike the accounts list, the supplier list has no account-type filter and
                    // doesn't need the group to be cached. Membership under group 7 alone decides.
                    if (ValueFormatter.isInGroup(acc.getGroupId(), 7L)) {
                        rows.add(acc);
                    }
                }
            }
        } else if (listname != null
                && listname.trim().equals("Customer List")) {
            if (temp.size() > 0) {
                // The loop is bounded by the size of the account cache it indexes.
                for (int i = 0; i < temp.size(); i++) {
                    LedgerAccount acc = (LedgerAccount) temp.elementAt(i);
                    ItemBalance group = app.getTypeById(acc.getGroupId());
                    if (group != null) {
                        acc.setGroupName(group.getName());
                    }
                    // Customers are chosen by membership under group 11, with the same rules as
                    // the supplier branch.
                    if (ValueFormatter.isInGroup(acc.getGroupId(), 11L)) {
                        rows.add(acc);
                    }
                }
            }
        } else if (listname != null && listname.trim().equals("UN_ADJUSTED_ACCOUNT")) {
            // unadjustedMessage must already be set. Reaching this branch before a ResponseMessage
            // arrives throws. Non-positive ids are skipped.
            if (unadjustedMessage.getLedgerIds() != null && unadjustedMessage.getLedgerIds().size() > 0) {
                for (int i = 0; i < unadjustedMessage.getLedgerIds().size(); i++) {
                    // Each id is cast to Long and unboxed in the comparison below, so entries are
                    // expected to be non-null Longs.
                    Long tmp = (Long) unadjustedMessage.getLedgerIds().elementAt(i);
                    if (tmp > 0) {
                        // Each ledger is found through app by id, and its group name is filled
                        // from app's group cache before the type filter runs. That filter is the
                        // same one the accounts list uses.
                        LedgerAccount acc = app.getMessageById(tmp);
                        acc.setGroupName(app.getTypeById(acc.getGroupId()).getName());
                        if (acc.getAccountType() != null && !acc.getAccountType().equals("G") && !acc.getAccountType().equals("R")) {
                            rows.add(acc);
                        }
                    }
                }
            }
        }
        // Always called, so a list name that matches nothing shows an empty table.
        listPanel.getTablePanel().setRows(rows);
    }

    /**
     * Uses the selectedItems field, which editGradeAssignment and assignGrade fill just before
     * they call this.
     */
    final void showSelectionDialog(String module) {
        // The selection dialog comes from app's handler. It receives the items before
        // configure(module) and becomes visible last. The modules used are "ModAc" from
        // editGradeAssignment and "SpecAc" from assignGrade.
        SelectionDialog dialog = app.getHandler().getSelectionDialog(true);
        dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
        dialog.setSelectedItems(selectedItems);
        dialog.configure(module);
        dialog.setVisible(true);
    }

    public void editGradeAssignment() {
        // Exactly one row must be selected. Both 0 and more than 1 are refused.
        if (listPanel.getTablePanel().getTable().getSelectedRowCount() > 1) {
            MessageDialogs.showMessage(listPanel, "Please select One row only");
            return;
        } else if (listPanel.getTablePanel().getTable().getSelectedRowCount() == 0) {
            MessageDialogs.showMessage(listPanel, "Please select single row ");
            return;
        }
        LedgerAccount acc;
        selectedItems = new Vector();
        boolean exist = false;
        // The selected row is used as a model index into rows, without conversion.
        acc = (LedgerAccount) rows.elementAt(listPanel.getTablePanel().getSelectedRow());
        if (!isNotFlagged(acc)) {
            MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
            return;
        }
        // Editing is allowed only for a ledger that already has a grade assignment, which is the
        // opposite of assignGrade.
        if (ClientDataCache.getInstance().getGradeAssignments() != null) {
            if (ClientDataCache.getInstance().getGradeAssignments().size() > 0) {
                // Every grade assignment is scanned, and the loop doesn't stop at the first match.
                // A later match only sets exist to true again, so the result is the same.
                for (int i = 0; i < ClientDataCache.getInstance().getGradeAssignments().size(); i++) {
                    GradeAssignment grade = (GradeAssignment) ClientDataCache.getInstance().getGradeAssignments()
                            .elementAt(i);

                    if (acc.getId() == grade.getLedgerId()) {
                        exist = true;
                    }
                }
            }
        }
        if (!exist) {
            MessageDialogs.showError(listPanel, "Grade has not assigned to selected row(s)");
            return;
        }
        // A single ledger id goes into the selectedItems field, which showSelectionDialog then
        // passes to the dialog.
        selectedItems.add(acc.getId());
        // Always true here, since the id was just added, so the else branch cannot run.
        if (selectedItems != null && selectedItems.size() > 0) {
            showSelectionDialog("ModAc");
        } else {
            MessageDialogs.showMessage(listPanel, "Please select a row");
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public void openAccountDiscount() {
        int selectedRows[] = null;
        int ledgerSelectedRowIndex;
        // A size is never negative, so this check always passes. Selected view rows are converted
        // to model indexes before rows is read.
        if (listPanel.getTablePanel().getRows().size() >= 0) {
            selectedItems = new Vector();
            selectedRows = listPanel.getTablePanel().getTable().getSelectedRows();
            for (int i = 0; i < selectedRows.length; i++) {
                ledgerSelectedRowIndex = listPanel.getTablePanel().getTable().convertRowIndexToModel(selectedRows[i]);
                LedgerAccount acc = (LedgerAccount) rows.elementAt(ledgerSelectedRowIndex);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                // Unlike the other actions, each ledger id is wrapped in a new GradeAssignment,
                // and the discount dialog receives these objects under the "FIN" tag.
                GradeAssignment grade = new GradeAssignment();
                grade.setLedgerId(acc.getId());
                selectedItems.add(grade);
            }
        }
        // With no selection, selectedItems is an empty Vector, so the message branch is the one
        // that runs.
        if (selectedItems != null && selectedItems.size() > 0) {
            AccountDiscountDialog acDisDialog = new AccountDiscountDialog();
            acDisDialog.setLocation(ClientUtils.centerLocation(acDisDialog.getSize()));
            // This repeats the outer size check, so setSelectedItems is always called when the
            // dialog is built.
            if (selectedItems.size() > 0) {
                acDisDialog.setSelectedItems(selectedItems, "FIN");
            }
            acDisDialog.configure("AccountDisc");
            acDisDialog.setVisible(true);
        } else {
            MessageDialogs.showMessage(listPanel, "Please select a row");
        }

    }

    public void onClose() {
    }

    public String getParentName() {
        // Returns the fully qualified name of this class, not the report title.
        return this.getClass().getName();
    }

    public void getAddBtnAction() {

        // User type A skips the permission check. Other users need permission key 471.
        if (!ClientDataCache.getInstance().getAccessLevel().equals("A") && !ClientDataCache.getInstance().getPermissions().containsKey(471)) {
            // For example, a user whose access level is "B" and who lacks key 471 gets this
            // message. An "A" user goes on to the list-specific creation.
            MessageDialogs.showMessage(listPanel, "No Permission to open Create Accounts");
        } else {
            // The creation screen depends on the list: suppliers and customers go through
            // lookupValue, and the accounts list opens ledger creation for "All". Any other
            // component name, such as the unadjusted list's, opens nothing.
            if (listPanel.getReportComponent().getName().equals("Supplier List")) {
                app.lookupValue(0l, "Suppliers", 1, 5001);
            } else if (listPanel.getReportComponent().getName().equals("Customer List")) {
                app.lookupValue(0l, "Customers", 1, 5001);
            } else if (listPanel.getReportComponent().getName().equals("Accounts List")) {
                app.openLedgerCreation("All");
            }
        }
    }

    /**
     * Assumes a selected row and non-null details. A ledger id of 0 in details is filled in from
     * the account, which changes the cached object.
     */
    public AccountDetails getSelectedDetails() {
        LedgerAccount acc;
        // The selected row is used as a model index into rows. The tax details dialog reaches this
        // method because showTaxDetails passes this report as its source.
        acc = (LedgerAccount) rows.elementAt(listPanel.getTablePanel().getSelectedRow());
        if (!isNotFlagged(acc)) {
            MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
            return null;
        }
        // For example, details holding ledger id 0 on an account with id 42 are set to 42 before
        // they are returned.
        if (acc.getDetails().getLedgerId() == 0) {
            acc.getDetails().setLedgerId(acc.getId());
        }
        return acc.getDetails();
    }

    /**
     * A flag id of 0 means unflagged. Any other value blocks the modify actions.
     */
    static boolean isNotFlagged(final LedgerAccount acc) {
        // For example, a flag id of 3 returns false, so the calling action shows the
        // flagged-ledger error and stops.
        if (acc.getFlag_id() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void sendStatementConfirmation() {
        LedgerAccount acc;
        Vector ledgers = new Vector();
        // Flags are not checked here, and an empty selection still sends a request with an empty
        // id list.
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        for (int i = 0; i < vector.size(); i++) {
            acc = (LedgerAccount) vector.elementAt(i);
            ledgers.add(acc.getId());
        }
        AttribRelRequest request = new AttribRelRequest();
        request.setLedgerIds(ledgers);
        // The period always starts at the financial year's start date, converted through the menu
        // state to an SQL date.
        request.setFromDate(ClientDataCache.getInstance().getMenuState().toSqlDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()));
        DateHelper dateHelper = DateHelper.getInstance();
        // The end date is today when DateHelper.compare(yearEnd, today) returns 1. Any other
        // result uses the year end.
        if (dateHelper.compare(ClientDataCache.getInstance().getFinancialYear().getEndDate(), new Date()) == 1) {
            request.setToDate(ClientDataCache.getInstance().getMenuState().toSqlDate(new Date()));
        } else {
            request.setToDate(ClientDataCache.getInstance().getMenuState().toSqlDate(ClientDataCache.getInstance().getFinancialYear().getEndDate()));
        }
        request.setRequestType("SOA_CONF");
        // The confirmation request always asks for mail, unlike sendStatement, which takes the
        // mail choice from its caller.
        request.setSendMail(true);
        request.setUserId(ClientDataCache.getInstance().getCurrentUser()
                .getUserId());
        app.submitRequest(request);
    }

    @Override
    public long getSelectedId() {
        // Returns the state id of the selected account, not its ledger id.
        LedgerAccount tempAc = (LedgerAccount) rows.elementAt(listPanel.getTablePanel().getSelectedRow());
        return tempAc.getStateId();
    }

    /**
     * The row is taken from the panel's own rows list, while the column is converted to a model
     * index. The first rule that matches sets the colour, and white is the default.
     */
    public Color getCellColor(int row, int column) {
        int convertedColumnIndex = listPanel.getTablePanel().getTable().convertColumnIndexToModel(column);
        // For example, with rows sorted so that view row 0 is model row 3, the panel list's
        // element 0 is read here, not element 3.
        LedgerAccount tempAc = (LedgerAccount) listPanel.getTablePanel().getRows().elementAt(row);
        // GST column (33) with a GST number that CommonUtils rejects.
        if (convertedColumnIndex == 33 && !CommonUtils.hasValidGst(tempAc)) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return ColorPalette.getGstErrorColor();
        }
        if (convertedColumnIndex == 11) {
            // The mobile number is checked against the company's mobile pattern. A mismatch gives
            // the mobile error colour for column 11 only.
            if (!CommonUtils.matches(tempAc.getMobile(), ClientDataCache.getInstance().getCompanyInfo().getMobilePattern())) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.getMobileErrorColor();
            }
        }
        // Group column (3) is shown yellow when the account currency differs from the company base
        // currency. A null currency is never coloured.
        if (convertedColumnIndex == 3 && tempAc.getCurrency() != null) {
            if (!ValueFormatter.sameText(tempAc.getCurrency(), ClientDataCache.getInstance().getCompanyInfo().getBaseCurrency())) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return Color.YELLOW;
            }
        }
        // A positive head office id colours the account name column, marking accounts kept by a
        // head office.
        if (convertedColumnIndex == 2 && tempAc.getHeadOfficeId() > 0) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return ColorPalette.getHeadOfficeColor();
        }
        return Color.white;
    }

    /**
     * Legend column numbers and colours must match the rules in getCellColor.
     */
    public Vector getToolTipForColor() {
        // The entries follow the check order in getCellColor: GST, mobile, currency, then head
        // office.
        Vector legends = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        legends.add(new ColorLegendEntry(33, ClientUtils.colorCode(ColorPalette.getGstErrorColor()),
                "Incorrect GST Number"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        legends.add(new ColorLegendEntry(11, ClientUtils.colorCode(ColorPalette.getMobileErrorColor()),
                "Invalid Mobile Number"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        legends.add(new ColorLegendEntry(3, ClientUtils.colorCode(Color.YELLOW),
                "Foreign Currency Account"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        legends.add(new ColorLegendEntry(2, ClientUtils.colorCode(ColorPalette.getHeadOfficeColor()),
                "Head Office Maintained Accounts"));
        return legends;
    }

    @Override
    public void performAction(FlagRequest request) {
        // A selected lead row is required before anything else, even when the request is null.
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        // A null request does nothing and shows no message, even when a row is selected.
        if (request != null) {

            Vector vector = new Vector();
            Vector temp = listPanel.getTablePanel().getSelectedValues();
            FlagRequest2 floRequest = new FlagRequest2();
            // The flag id and flag name are copied from the incoming request. The ids of every
            // selected ledger are added to it.
            floRequest.setFlag_id(request.getFlagId());
            for (LedgerAccount ac : (Vector<LedgerAccount>) temp) {
                vector.add(ac.getId());
            }
            // The table's selected values are empty here even though the lead row exists, so this
            // error names adding a flag.
            if(vector.size() > 0){
            floRequest.setIds(vector);
            floRequest.setFlagName(request.getFlagName());
            // Entity type 22 marks these ids as ledgers for the flag request. removeFlag uses the
            // same value.
            floRequest.setEntityType(22);
            floRequest.setModuleName("FIN");
            app.submitRequest(floRequest);}
            else
                 MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "No Row found to add flag"); 
        }
    }

    /**
     * Clearing flags is not refused for flagged rows, since that is its purpose.
     */
    @Override
    public void removeFlag() {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        Vector vector = new Vector();
        Vector temp = listPanel.getTablePanel().getSelectedValues();
        // The removal request carries only the ids, the module, entity type 22 and the deletion
        // mark. No flag id or name is set.
        FlagRequest2 floRequest = new FlagRequest2();
        for (LedgerAccount ac : (Vector<LedgerAccount>) temp) {
            vector.add(ac.getId());
        }
        if (vector.size() > 0) {
            floRequest.setIds(vector);
            floRequest.setModuleName("FIN");
            floRequest.setDeletionRequest(true);
            floRequest.setEntityType(22);
            floRequest.setModuleName("FIN");
            app.submitRequest(floRequest);
        } else {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "No Row found to add flag");
        }
    }

    void renameAccount() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            // Renaming works on one ledger at a time. More than one selected value is refused
            // before any flag check.
            if (vector.size() > 1) {
                MessageDialogs.showError(listPanel, "Multiple ledgers can not be modify.");
                return;
            }
            if (vector.size() == 1) {
                Vector selectedItems = new Vector();
                LedgerAccount acc = (LedgerAccount) vector.elementAt(0);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                // Allowed: type L with no linked entity, or type A, E or W. A null account type
                // throws at trim().
                if (acc.getAccountType().trim().equals("L") && acc.getLinkedEntity() == null
                        || StringUtils.equalsAny(acc.getAccountType(), new String[]{"A", "E", "W"})) {
                    // Unlike most actions here, the LedgerAccount object itself is passed to the
                    // controller, not its id.
                    selectedItems.add(acc);
                }
                if (selectedItems.isEmpty()) {
                    MessageDialogs.showMessage(listPanel, "Only Ledger Account can be modify");
                    return;
                }
                AccountModifyController controller = AccountModifyController.getInstance();
                // Renaming goes through the shared AccountModifyController under the
                // "Rename_Account" key.
                controller.configure("Rename_Account");
                controller.setSelectedItems(selectedItems);
            }
        } else {
            MessageDialogs.showError(listPanel, "No data to be modify.");
        }
    }

    /**
     * Acceptance changes skip the flag check that the other modify actions apply.
     */
    void modifyAcceptance() {
        // The check uses the JTable's selected row count, not the lead row index used by many
        // other actions.
        if (listPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage(listPanel, "Please Select the row first");
            return;
        }
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                selectedItems.add(((LedgerAccount) vector.elementAt(i)).getId());
            }
            if (selectedItems.size() > 0) {
                AccountModifyController controller = AccountModifyController.getInstance();
                controller.configure("Modify_Acceptance");
                controller.setSelectedItems(selectedItems);
            }
            return;
        }
        // Reached only when rows are selected but the table panel returns no values, so the
        // message is the bare "Error".
        MessageDialogs.showError(listPanel, "Error");
    }

    void modifyAgent() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        // An empty or null selection returns silently, with no message, unlike modifyGrade.
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            if (!selectedItems.isEmpty()) {
                // Agent changes go through ModifyItemController under "Modify Agent", the same
                // controller and pattern modifyGrade uses.
                ModifyItemController moditem = ModifyItemController.getInstance();
                moditem.configure("Modify Agent");
                moditem.setSelectedItems(selectedItems);
            }
        }
    }

    void modifyTransport() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            if (!selectedItems.isEmpty()) {
                // Transport changes use the same controller with the "Modify Transport" key. One
                // flagged row cancels the whole batch, so nothing is partly sent.
                ModifyItemController moditem = ModifyItemController.getInstance();
                moditem.configure("Modify Transport");
                moditem.setSelectedItems(selectedItems);
            }
        }
    }

    void modifyDescription() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            if (!selectedItems.isEmpty()) {
                // Descriptions are edited through AccountModifyController, the controller rename
                // and acceptance use, under "Modify Description".
                AccountModifyController controller = AccountModifyController.getInstance();
                controller.configure("Modify Description");
                controller.setSelectedItems(selectedItems);
            }
        }
    }

    /**
     * The tax dialog gets this report as its source, and reads the selection through
     * getSelectedDetails.
     */
    void showTaxDetails() {
        // At least one selected value is expected. An empty selection throws at elementAt(0)
        // before the flag check runs.
        LedgerAccount acc = (LedgerAccount) listPanel.getTablePanel().getSelectedValues().elementAt(0);
        if (!isNotFlagged(acc)) {
            MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
            return;
        }
        TaxDetailsDialog dialog = app.getHandler().getTaxDetailsDialog(this);
        dialog.configure("tax_details");
        dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
        // The dialog is modal, so setVisible(true) blocks here until it is closed, as Swing modal
        // dialogs do.
        dialog.setModal(true);
        dialog.setVisible(true);
    }

    void modifyLedgerComments() {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        // The lead-row check above runs first, so the selected values are normally non-empty here.
        // If the list were empty, nothing would happen and no message would show.
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector.size() > 0) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            // Comments go through the CommentController singleton under "Modify Ledger Comments",
            // with ledger ids as items.
            CommentController controller = CommentController.getInstance();
            controller.configure("Modify Ledger Comments");
            controller.setSelectedItems(selectedItems);
        }
    }

    void modifyLedgerLocation() {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector.size() > 0) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            // The location edit uses AccountModifyController under "Modify Ledger Location". Its
            // checks match modifyLedgerComments.
            AccountModifyController controller = AccountModifyController.getInstance();
            controller.configure("Modify Ledger Location");
            controller.setSelectedItems(selectedItems);
        }
    }

    void modifyPassword() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            if (!selectedItems.isEmpty()) {
                // The PasswordController singleton receives ledger ids under "Modify_Password".
                // modifyEmailPassword routes here.
                PasswordController controller = PasswordController.getInstance();
                controller.configure("Modify_Password");
                controller.setSelectedItems(selectedItems);
            }
        }
    }

    void modifyCreditDetail() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            if (!selectedItems.isEmpty()) {
                // Credit details, credit limits, interest rates and targets all go through
                // CreditDialogPresenter. Only the configure key differs, here
                // "MODIFY_CREDIT_DETAIL".
                CreditDialogPresenter controller = CreditDialogPresenter.getInstance();
                controller.configure("MODIFY_CREDIT_DETAIL");
                controller.setSelectedItems(selectedItems);
            }
        }
    }

    void modifyCreditLimit() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            if (!selectedItems.isEmpty()) {
                // The same presenter is configured with "MODIFY_CREDIT_LIMIT". The checks match
                // modifyCreditDetail.
                CreditDialogPresenter controller = CreditDialogPresenter.getInstance();
                controller.configure("MODIFY_CREDIT_LIMIT");
                controller.setSelectedItems(selectedItems);
            }
        }
    }

    void showPartyItemRate() {
        int row;
        // With no selected row nothing happens and no message shows. The selected row is read as a
        // model index into rows.
        if ((row = listPanel.getTablePanel().getSelectedRow()) >= 0) {
            LedgerAccount acc = (LedgerAccount) rows.elementAt(row);
            if (!isNotFlagged(acc)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            PartyItemDialog dialog = app.getHandler().getPartyItemDialog(true);
            // The ledger id is looked up again by account name, so two accounts sharing a name
            // could resolve to a different one.
            dialog.setLedgerId(app.getAccountByName(acc.getAccountName()).getId());
            // "PIR" configures the shared party item dialog for rates. showPartyItemTarget uses
            // the same dialog with "PIT".
            dialog.configure("PIR");
            dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
            dialog.setTitle("Party Item Rate for " + acc.getAccountName());
            dialog.setVisible(true);
        }
    }

    void assignGrade() {
        // Always true. Each model row is converted to its view index before the selection is tested.
        if (listPanel.getTablePanel().getRows().size() >= 0) {
            Vector vector = listPanel.getTablePanel().getRows();
            // Assigns the field, which showSelectionDialog passes on. A flagged or already graded
            // row returns early and leaves the field partly filled.
            selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                if (listPanel.getTablePanel().getTable().getSelectionModel().isSelectedIndex(listPanel.getTablePanel().getTable().convertRowIndexToView(i))) {
                    LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                    if (!isNotFlagged(acc)) {
                        MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                        return;
                    }
                    if (ClientDataCache.getInstance().getGradeAssignments() != null) {
                        if (ClientDataCache.getInstance().getGradeAssignments().size() > 0) {
                            for (int j = 0; j < ClientDataCache.getInstance().getGradeAssignments().size(); j++) {
                                GradeAssignment grade = (GradeAssignment) ClientDataCache.getInstance().getGradeAssignments()
                                        .elementAt(j);
                                // One ledger that is already graded stops the whole assignment.
                                if (acc.getId() == grade.getLedgerId()) {
                                    MessageDialogs.showError(listPanel, "Grade already assigned to selected row(s)");
                                    return;
                                }
                            }
                        }
                    }
                    // Only ids of ledgers with no existing grade assignment reach the selection
                    // dialog.
                    selectedItems.add(acc.getId());
                }
            }
            if (selectedItems != null && selectedItems.size() > 0) {
                showSelectionDialog("SpecAc");
                return;
            }
            MessageDialogs.showMessage(listPanel, "Please select a row");
        }
    }

    void modifyInterestRate() {
        try {
            // The whole action runs inside the try block, so any runtime exception from the
            // selection or group checks shows as a failure message instead of propagating.
            if (listPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
                MessageDialogs.showMessage(listPanel, "Please Select the row first");
                return;
            }
            Vector selectedItems = new Vector();
            Vector vector = listPanel.getTablePanel().getSelectedValues();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                // Interest rate applies only to ledgers under the listed groups. Others are
                // dropped without a message.
                if (ValueFormatter.isInGroup(acc.getGroupId(), 26L) || ValueFormatter.isInGroup(acc.getGroupId(), 44L)
                        || ValueFormatter.isInGroup(acc.getGroupId(), 48L) || ValueFormatter.isInGroup(acc.getGroupId(), 50L)
                        || ValueFormatter.isInGroup(acc.getGroupId(), 15L) || ValueFormatter.isInGroup(acc.getGroupId(), 18L)
                        || ValueFormatter.isInGroup(acc.getGroupId(), 19L) || ValueFormatter.isInGroup(acc.getGroupId(), 49L)
                        || ValueFormatter.isInGroup(acc.getGroupId(), 72L) || ValueFormatter.isInGroup(acc.getGroupId(), 7L)
                        || ValueFormatter.isInGroup(acc.getGroupId(), 11L) || ValueFormatter.isInGroup(acc.getGroupId(), 46L)
                        || ValueFormatter.isInGroup(acc.getGroupId(), 14L) || ValueFormatter.isInGroup(acc.getGroupId(), 85L)
                        || ValueFormatter.isInGroup(acc.getGroupId(), 62L)) {
                    selectedItems.add(acc.getId());
                }
            }
            // If no selected ledger is in the listed groups, nothing is configured and no message
            // shows.
            if (!selectedItems.isEmpty()) {
                CreditDialogPresenter controller = CreditDialogPresenter.getInstance();
                controller.configure("MODIFY_INTEREST_RATE");
                controller.setSelectedItems(selectedItems);
            }
        } catch (Exception e) {
            MessageDialogs.showError(listPanel, "Modify Interest Rate Failed: " + e.getMessage());
        }
    }

    void modifyTarget() {
        if (listPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage(listPanel, "Please Select the row first");
            return;
        }
        Vector selectedItems = new Vector();
        new DataRequest();
        int[] selectedRows = listPanel.getTablePanel().getTable().getSelectedRows();
        for (int i = 0; i < selectedRows.length; i++) {
            // Selected view rows are converted to model indexes before rows is read, so sorting
            // the table doesn't change which ledgers are sent.
            int modelIndex = listPanel.getTablePanel().getTable().convertRowIndexToModel(selectedRows[i]);
            LedgerAccount acc = (LedgerAccount) rows.elementAt(modelIndex);
            if (!isNotFlagged(acc)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            selectedItems.add(acc.getId());
        }
        if (!selectedItems.isEmpty()) {
            CreditDialogPresenter controller = CreditDialogPresenter.getInstance();
            // Targets use the credit presenter with the "MODIFY_TARGET" key.
            controller.configure("MODIFY_TARGET");
            controller.setSelectedItems(selectedItems);
        }
    }

    void printAddresses() {
        // No selection or flag check is made. The table panel's selected values go straight to the
        // address print controller as accounts.
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        AddressPrintController controller = AddressPrintController.getInstance();
        controller.configure("ADDRESS_PRINT");
        controller.setAccounts(vector);
    }

    /**
     * Flagged ledgers can be blocked or unblocked. No flag check is made here.
     */
    void setBlocked(boolean block) {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
            return;
        }
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                // Every selected ledger id is sent, whatever its flag. Since the lead-row check
                // passed, the error below needs a non-empty lead row with an empty value list.
                selectedItems.add(((LedgerAccount) vector.elementAt(i)).getId());
            }
            if (!selectedItems.isEmpty()) {
                DataRequest request = new DataRequest();
                request.setItems(selectedItems);
                if (block) {
                    // One request covers all selected ids. The block argument only chooses between
                    // the "LED_BLOCK" and "LED_UNBLOCK" request types.
                    request.setRequestType("LED_BLOCK");
                } else {
                    request.setRequestType("LED_UNBLOCK");
                }
                request.setModuleName("FIN");
                app.submitRequest(request);
                return;
            }
            MessageDialogs.showError(listPanel, "No data to process.");
        }
    }

    /**
     * The date range is the same as in sendStatementConfirmation. sendMail decides whether the
     * statement is emailed.
     */
    void sendStatement(boolean sendMail) {
        LedgerAccount acc;
        Vector ledgers = new Vector();
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        for (int i = 0; i < vector.size(); i++) {
            acc = (LedgerAccount) vector.elementAt(i);
            ledgers.add(acc.getId());
        }
        AttribRelRequest request = new AttribRelRequest();
        request.setLedgerIds(ledgers);
        request.setFromDate(ClientDataCache.getInstance().getMenuState().toSqlDate(ClientDataCache.getInstance().getFinancialYear().getStartDate()));
        DateHelper dateHelper = DateHelper.getInstance();
        if (dateHelper.compare(ClientDataCache.getInstance().getFinancialYear().getEndDate(), new Date()) == 1) {
            request.setToDate(ClientDataCache.getInstance().getMenuState().toSqlDate(new Date()));
        } else {
            request.setToDate(ClientDataCache.getInstance().getMenuState().toSqlDate(ClientDataCache.getInstance().getFinancialYear().getEndDate()));
        }
        // "SOA" is the statement request, and "SOA_CONF" is the confirmation. The user id and the
        // caller's mail choice go with it.
        request.setRequestType("SOA");
        request.setUserId(ClientDataCache.getInstance().getCurrentUser().getUserId());
        request.setSendMail(sendMail);
        app.submitRequest(request);
    }

    void sendDueReminders() {
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        for (int i = 0; i < vector.size(); i++) {
            LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
            long ledgerId = acc.getId();
            LedgerAccount ledger;
            String message;
            // The ledger is fetched from app by id, not taken from the row object. Ids of 0 or
            // less, or ids app doesn't return, give no message.
            if (ledgerId > 0L && (ledger = app.getMessageById(ledgerId)) != null) {
                // Only ledgers with a positive closing balance get a message. A null balance is
                // treated as zero.
                if (ValueFormatter.compare(ValueFormatter.nullToZero(ledger.getClosingBalance()), null) > 0) {
                    String prefix;
                    if (ClientDataCache.getInstance().getCompanyInfo().getShortName() != null) {
                        // For example, a short name of "ABC" gives the prefix "{ABC} ", followed
                        // by the greeting and the formatted balance, for example 1500.
                        prefix = "{" + ClientDataCache.getInstance().getCompanyInfo().getShortName() + "} ";
                    } else {
                        prefix = "";
                    }
                    message = prefix + "Dear Customer your account is due by "
                            + AdcNumberFormatter.getDefault().setAmount(ledger.getClosingBalance())
                            + " as on date. Please arrange accordingly.";
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            Vector numbers;
            // Mobile numbers are looked up, but nothing is sent from here.
            if (message != null && (numbers = helper.getMobileNumbers(acc.getId())) != null && !numbers.isEmpty()) {
                // the reminder text is prepared but not sent from here
                ClientDataCache.getInstance();
            }
        }
    }

    void showAccountStatement() {
        // The check is on the JTable's selected row, but the statement uses the first selected
        // value, even when several rows are selected.
        if (listPanel.getTablePanel().getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(listPanel, "Please select a single row for account statement.");
            return;
        }
        LedgerAccount acc = (LedgerAccount) listPanel.getTablePanel().getSelectedValues().firstElement();
        // The statement is opened by account name through the MedicineService singleton.
        MedicineService.getInstance().showAccountStatement(acc.getAccountName());
    }

    void printLetter() {
        if (listPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage(listPanel, "Please Select the row first");
            return;
        }
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        Vector selectedItems = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            // The LedgerAccount objects themselves go to the letter print, with no flag check.
            // ActionDialog is configured with "PRINT_LETTER".
            selectedItems.add((LedgerAccount) vector.elementAt(i));
        }
        ActionDialog moditem = ActionDialog.getInstance();
        moditem.configure("PRINT_LETTER");
        moditem.setSelectedItems(selectedItems);
    }

    void deleteAccounts() {
        Vector requests = new Vector();
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < vector.size(); i++) {
            LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
            // Non-zero opening balances are listed in the confirmation. A null balance counts as
            // zero. For example, a balance of 500 adds the account name followed by the formatted
            // 500.
            if (ValueFormatter.compare(ValueFormatter.nullToZero(acc.getOpeningBalance()), BigDecimal.ZERO) != 0) {
                builder.append(acc.getAccountName()).append("  ");
                BigDecimal opBal = acc.getOpeningBalance();
                builder.append(AdcNumberFormatter.getDefault().setAmount(opBal)).append("\n");
            }
        }
        String balances = builder.length() > 0
                ? "These Account's have Opening Balances \n" + builder.toString() + "\n" : "";
        // 0 is taken as the confirm answer. All selected accounts go in one batched deletion
        // request, and the flag check is not applied.
        if (MessageDialogs.showConfirm((Component) listPanel,
                balances + "Do you want to Delete the selected Accounts.", "Account") == 0) {
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                // Each inner request identifies one account by ledger id, code and name, with
                // entity type 39. These are sent together as the outer request's items.
                DataRequest request = new DataRequest();
                request.setLedgerId(acc.getId());
                request.setEntityType(39L);
                request.setCode(acc.getCode());
                request.setName(acc.getAccountName());
                requests.add(request);
            }
            if (requests.size() > 0) {
                DataRequest request = new DataRequest();
                request.setEntityType(39L);
                request.setDeletionRequest(true);
                // The outer request is marked as a deletion with request type "salevoucher" as
                // written, and carries the per-account requests as its items.
                request.setRequestType("salevoucher");
                request.setItems(requests);
                app.submitRequest(request);
            }
        }
    }

    void requestPassbook() {
        if (listPanel.getTablePanel().getTable().getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage(listPanel, "Please Select the row first");
            return;
        }
        // The selected row is used as a model index into rows.
        LedgerAccount acc = (LedgerAccount) rows.elementAt(listPanel.getTablePanel().getSelectedRow());
        if (!isNotFlagged(acc)) {
            MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
            return;
        }
        LedgerInfoRequest request = new LedgerInfoRequest();
        request.setLedgerId(acc.getId());
        // The passbook is requested for one ledger with the message key "GET_PASSBOOK" in the
        // "FIN" module.
        request.setMsg_key("GET_PASSBOOK");
        request.setModuleName("FIN");
        app.submitRequest(request);
    }

    void deleteMobileAccess() {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
            return;
        }
        // The confirmation comes before the flag check.
        if (MessageDialogs.showConfirm((Component) listPanel,
                "Do you want to Delete the Mobile Access Account.", "Account") == 0) {
            LedgerAccount acc = (LedgerAccount) rows.elementAt(listPanel.getTablePanel().getSelectedRow());
            if (!isNotFlagged(acc)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            // The mobile access account is deleted directly through MobileAccessService by ledger
            // id, not by a request through app.
            MobileAccessService.getInstance().deleteAccount(acc.getId());
        }
    }

    void setInvoiceWithOrder(boolean withOrder) {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
            return;
        }
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        if (vector != null && !vector.isEmpty()) {
            Vector selectedItems = new Vector();
            for (int i = 0; i < vector.size(); i++) {
                LedgerAccount acc = (LedgerAccount) vector.elementAt(i);
                if (!isNotFlagged(acc)) {
                    MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                    return;
                }
                selectedItems.add(acc.getId());
            }
            if (!selectedItems.isEmpty()) {
                DataRequest request = new DataRequest();
                request.setItems(selectedItems);
                // One request covers every selected id. withOrder chooses between the
                // "LED_INVOICE_WITH_ORDER" and "LED_INVOICE_WITHOUT_ORDER" request types.
                if (withOrder) {
                    request.setRequestType("LED_INVOICE_WITH_ORDER");
                } else {
                    request.setRequestType("LED_INVOICE_WITHOUT_ORDER");
                }
                request.setModuleName("FIN");
                app.submitRequest(request);
                return;
            }
            MessageDialogs.showError(listPanel, "No data to process.");
        }
    }

    void showPartyItemTarget() {
        int row;
        if ((row = listPanel.getTablePanel().getSelectedRow()) >= 0) {
            // As in showPartyItemRate, the row is a model index, and the ledger id is found again
            // from the account name.
            LedgerAccount acc = (LedgerAccount) rows.elementAt(row);
            if (!isNotFlagged(acc)) {
                MessageDialogs.showError(listPanel, "Cannot  Modify Flagged ledgers");
                return;
            }
            PartyItemDialog dialog = app.getHandler().getPartyItemDialog(true);
            dialog.setLedgerId(app.getAccountByName(acc.getAccountName()).getId());
            // "PIT" configures the same party item dialog for targets.
            dialog.configure("PIT");
            dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
            dialog.setTitle("Party Item Target for " + acc.getAccountName());
            dialog.setVisible(true);
        }
    }

    // The names LedgerMenuActionListener calls the ledger list's popup actions by.
    void modifyTaxDetails() {
        showTaxDetails();
    }

    void modifyComments() {
        modifyLedgerComments();
    }

    void modifyLocation() {
        modifyLedgerLocation();
    }

    void modifyEmailPassword() {
        modifyPassword();
    }

    /** "Modify Credit Days": the credit detail dialog edits the credit days in and in advance. */
    void modifyCreditDays() {
        modifyCreditDetail();
    }

    void partyItemRate() {
        // partyItemRate is the name the popup action uses for showPartyItemRate, which works on
        // one ledger.
        showPartyItemRate();
    }

    void specifyGrade() {
        // specifyGrade runs assignGrade, which refuses ledgers that already have a grade.
        // editGradeAssignment needs one that does.
        assignGrade();
    }

    void printAddress() {
        printAddresses();
    }

    void updateBlocked(boolean block) {
        // Forwards the popup's block or unblock choice unchanged.
        setBlocked(block);
    }

    /** "Send SMS": the due reminder text for the selected ledgers' mobile numbers. */
    void sendSms() {
        sendDueReminders();
    }

    void openAccountStatement() {
        showAccountStatement();
    }

    void deleteAccount() {
        // Deletion asks for confirmation, lists non-zero opening balances, and makes no flag
        // check.
        deleteAccounts();
    }

    void removeMobileAccess() {
        deleteMobileAccess();
    }

    void updateInvoicing(boolean withOrder) {
        // Forwards the with-order choice unchanged to setInvoiceWithOrder.
        setInvoiceWithOrder(withOrder);
    }

    void partyItemTarget() {
        showPartyItemTarget();
    }

    /** "Consolidate" / "UnConsolidate": the selected ledgers shown consolidated or not (as setBlocked sends its block flag). */
    void updateConsolidated(boolean consolidate) {
        if (listPanel.getTablePanel().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row.");
            return;
        }
        Vector vector = listPanel.getTablePanel().getSelectedValues();
        Vector selectedItems = new Vector();
        // The null test is part of the loop condition, so a null selection leaves the list empty
        // and reaches the error below.
        for (int i = 0; vector != null && i < vector.size(); i++) {
            selectedItems.add(((LedgerAccount) vector.elementAt(i)).getId());
        }
        if (selectedItems.isEmpty()) {
            MessageDialogs.showError(listPanel, "No data to process.");
            return;
        }
        DataRequest request = new DataRequest();
        request.setItems(selectedItems);
        // Like setBlocked, no flag check is made. Every selected id goes into one request.
        request.setRequestType(consolidate ? "LED_CONSOLIDATE" : "LED_UNCONSOLIDATE");
        request.setModuleName("FIN");
        app.submitRequest(request);
    }

    /** "Mobile Access": the passbooks with mobile access, shown in the Mobile Access Report by the reply. */
    void mobileAccess() {
        // All passbooks are requested through ServerRequests with the argument true. No selection
        // is used.
        com.as.client.asui.common.ServerRequests.requestAllPassbooks(true);
    }
}
