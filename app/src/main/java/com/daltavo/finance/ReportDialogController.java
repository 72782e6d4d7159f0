/*
 * Turns one shared report dialog into a form for each report, and then into a server request. A
 * caller takes the controller from getInstance() and hands in any context through
 * setSelectedItems, setSelectionFlag, setEntry and setSelectedId. It then calls showReport(type),
 * which relabels and refills the two combos, the date fields and the checkbox. submitReport()
 * reads those widgets back under the same type, turns combo names into ledger, group, item or
 * party ids through the AppContext, and sends the request. Literal texts set in showReport(), such
 * as "All", "Sale" or a basis label, are compared word for word on submit, so the two methods must
 * change together.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.finance.OrderReport;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.ComboListProvider;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.UnitConverter;
import com.as.client.asui.common.UserDirectory;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.InvoiceLine;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.DepreciationRequest;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerReportRequest;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.PartyRequest;
import com.as.common.messages.PeriodicEntry;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.Qualification;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.StockAuditRequest;
import com.as.common.messages.StockItem;
import com.as.common.messages.UserInfo;
import com.as.common.utils.DateUtils;
import com.as.interfaces.ReportDialogListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Singleton controller for the one shared ReportDialog. showReport() stores the report type and
 * lays out the dialog for it. submitReport() reads the same type back, builds the matching request
 * and sends it. Because one dialog serves every report type, each showReport() call must reset any
 * widget state that an earlier type changed.
 */
public final class ReportDialogController
implements ReportDialogListener
{
    /**
     * The session's AppContext. It supplies the handler that builds the dialog, and it resolves
     * combo names to ledgers (getMessageByName), groups (getTypeByName), stock items
     * (getEntryByName) and parties (getPartyAccount). Requests go out through its sendRequest, or
     * through postRequest for "GADA".
     */
    private final AppContext serverProxy;
    /**
     * The controller uses this one dialog for its whole life. After a submit the dialog is closed
     * with closeDialog(), but the reference is kept, so the next showReport() lays out this same
     * dialog again.
     */
    private final ReportDialog reportDialog;
    /**
     * The type from the last showReport(). submitReport() and refreshOrderRelation() both branch
     * on it, so it holds until the next showReport(). It is null before the first one.
     */
    private String reportType;
    private final ValueFormatter formatter;
    /**
     * Only the "GEN_GST_TIC04" submit reads this, and it hands the value to GstReturnGenerator.
     * Only setSelectionFlag() changes it, so it keeps its value from one report to the next.
     */
    private boolean selectionFlag;
    private final FieldValidator fieldValidator = new FieldValidator();
    private static ReportDialogController instance = null;
    /**
     * Unboxed and passed to MedicineService.openItemTrack on an "ITEM_TRACK_SHELF_LBH" submit.
     * Like the other context fields, only its setter replaces it, and nothing here clears it.
     */
    private Long selectedId;
    /**
     * Context rows from the caller, read under several types, each expecting a different element
     * type. "Modify_Parent_Group" expects an ItemBalance and "ITEM_TRACK_SHELF_LBH" expects an
     * InvoiceLine. "SET_QUALIFICATION" and "GEN_GST_TIC04" pass the whole vector on as ledgers.
     * Only setSelectedItems() replaces it, so a report can read rows that were set for an earlier
     * one.
     */
    private Vector selectedItems;
    /**
     * Kept as a plain Message. Its runtime class decides, on a "Periodic_Entry" submit, whether
     * any request is built, and the ledger, period and entry type are then taken from it.
     */
    private Message entry;
    
    /**
     * Lazy creation with no synchronization, so it should only be called from one thread. Building
     * the instance also shows the dialog at once, because the constructor makes it visible.
     */
    public static ReportDialogController getInstance()
    {
        if (instance == null) {
            instance = new ReportDialogController(AppContext.getInstance());
        }
        // Later calls return the same controller. reportType and the context fields therefore keep
        // whatever the previous report left in them until they are set again.
        return instance;
    }
    
    /**
     * The dialog is created through the handler with this controller as its listener, centred on
     * its current size, and shown before any report type is set.
     */
    private ReportDialogController(final AppContext server) {
        this.serverProxy = server;
        this.formatter = ClientDataCache.getInstance().getMenuState();
        // The dialog must exist before any layout, because showReport() and submitReport() reach
        // every widget through its getters. The handler builds it with this controller as its
        // ReportDialogListener.
        this.reportDialog = this.serverProxy.getHandler().createReportDialog(this);
        // Centred once, from its size as built. showReport() later packs the dialog to fit each
        // report but never moves it, so it keeps the position set here.
        this.reportDialog.setLocation(ClientUtils.centerInScreen(this.reportDialog.getSize()));
        this.reportDialog.setVisible(true);
    }
    
    /**
     * Only the static reference is cleared. The dialog built by this instance is left as it is.
     * The next getInstance() builds a new controller and a new dialog.
     */
    public final void reset() {
        ReportDialogController.instance = null;
    }
    
    /**
     * Reloads the item list of the second combo for the group picked in the first combo, only for
     * "Order_Rel". An unknown group name falls back to 0L, the same group id used when the list is
     * first filled.
     */
    public final void refreshOrderRelation() {
        // The null test comes first, so a call before any showReport() does nothing. For any type
        // other than "Order_Rel", the item combo is also left alone.
        if (this.reportType != null && this.reportType.equals("Order_Rel")) {
            final ItemBalance group = this.serverProxy.getTypeByName(this.reportDialog.getFirstCombo().getSelectedText());
            // Refilled with the same arguments showReport() uses for this combo, except for the
            // group id. The list for a chosen group is therefore built the same way as the first
            // one.
            this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getItemNames((group == null) ? 0L : group.getId(), true));
        }
    }
    
    /**
     * Nothing is reset on cancel. The stored type and context fields remain until the next
     * showReport() or setter call, and the dialog itself is not touched here.
     */
    @Override
    public final void onCancel() {
    }
    
    /**
     * Builds and sends the request for the current reportType through one long if-else chain. Each
     * branch reads the combos as text and turns "All" into a fixed id: 0 in most branches, -1 in
     * "CSLT" and "Lost_Sales". Other names become ids through serverProxy, and the date range is
     * copied in. The dialog closes only after the request is sent. A failed check returns with the
     * dialog open and its entries kept.
     */
    public final void submitReport() {
        // A "Lost_Sales" submit sends nothing and stays open when the reason fails validation. It
        // also returns without sending or closing when the second combo is neither "Sale" nor
        // "Purchase".
        if (this.reportType != null && this.reportType.equals("Lost_Sales")) {
                if (FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Reason")) {
                    final AttribRelRequest attribRelRequest = new AttribRelRequest();
                    ClientDataCache.getInstance().getMenuState();
                    // Both ends of the range go through ClientUtils.asSqlDate from the dialog's
                    // DateFields. Every dated branch below fills its request the same way.
                    attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                    ClientDataCache.getInstance().getMenuState();
                    attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                    // Reason text maps to a filter id: "Purchased else where" 1, "No longer
                    // required" 2, "Price too high" 3, "Sold part to another customer" 4, "Out of
                    // stock" 0. Any other text, including "All", maps to -1. The strings must
                    // match the list from getLostSaleReasons exactly.
                    if (this.reportDialog.getFirstCombo().getSelectedText().equals("Purchased else where")) {
                        attribRelRequest.setFilterId(1L);
                    }
                    else if (this.reportDialog.getFirstCombo().getSelectedText().equals("No longer required")) {
                        attribRelRequest.setFilterId(2L);
                    }
                    else if (this.reportDialog.getFirstCombo().getSelectedText().equals("Price too high")) {
                        attribRelRequest.setFilterId(3L);
                    }
                    else if (this.reportDialog.getFirstCombo().getSelectedText().equals("Sold part to another customer")) {
                        attribRelRequest.setFilterId(4L);
                    }
                    else if (this.reportDialog.getFirstCombo().getSelectedText().equals("Out of stock")) {
                        attribRelRequest.setFilterId(0L);
                    }
                    else {
                        attribRelRequest.setFilterId(-1L);
                    }
                    // The type combo holds getAccountTypes(). A trimmed "Sale" sends request type
                    // "Lost_Sales", and "Purchase" sends "Lost_Pur". The filter id set above goes
                    // with either one.
                    if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Sale")) {
                        attribRelRequest.setRequestType("Lost_Sales");
                    }
                    else {
                        if (!this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Purchase")) {
                            return;
                        }
                        attribRelRequest.setRequestType("Lost_Pur");
                    }
                    attribRelRequest.setModuleName("FIN");
                    this.serverProxy.sendRequest(attribRelRequest);
                    // The dialog closes only after sendRequest returns, so if sending throws, the
                    // dialog stays open with its entries. Every sending branch below keeps this
                    // order.
                    this.reportDialog.closeDialog();
                    return;
                }
                // The Lost_Sales block is a standalone if, not the head of the chain below. These
                // returns stop a Lost_Sales submit from walking that chain afterwards.
                return;
            }
        // From here on reportType is dereferenced with no null check. showReport() must have set
        // it, or this line throws NullPointerException.
        if (this.reportType.trim().equals("OPNG_STOCK_ADJ_REPORT")) {
            // No combo is read for this type. This matches showReport(), which hides both combos
            // and leaves only the two dates on screen.
            final AttribRelRequest attribRelRequest = new AttribRelRequest();
            attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
            attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
            attribRelRequest.setModuleName("FIN");
            // The request name differs from the report type: the server is asked for
            // "GET_OPENING_STOCK_ADJ_REP" in the "FIN" module.
            attribRelRequest.setRequestType("GET_OPENING_STOCK_ADJ_REP");
            this.serverProxy.sendRequest(attribRelRequest);
            this.reportDialog.closeDialog();
        }
        else if (this.reportType.trim().equals("Depreciation")) {
            // DepreciationRequest carries only the range. Unlike the AttribRelRequest branches
            // around it, it gets no module name and no request type.
            final DepreciationRequest depreciationRequest = new DepreciationRequest();
            depreciationRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
            depreciationRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
            this.serverProxy.sendRequest(depreciationRequest);
            this.reportDialog.closeDialog();
        }
        else if (this.reportType.trim().equals("Show_Reminder")) {
            // Status is checked by hand here rather than through FieldValidator. For a null or
            // empty status, the warning is shown, focus goes back to the combo, and nothing is
            // sent.
            if ((this.reportDialog.getFirstCombo().getSelectedText() == null || this.reportDialog.getFirstCombo().getSelectedText().isEmpty())) {
                MessageDialogs.showWarning(this.reportDialog, "Status cannot be left empty");
                this.reportDialog.getFirstCombo().requestFocus();
                return;
            }
            final AttribRelRequest attribRelRequest = new AttribRelRequest();
            attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
            attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
            DropdownOptions.getInstance();
            final String status = this.reportDialog.getFirstCombo().getSelectedText();
            // The filter id is the position of the status in the reminder status list. If the
            // third entry is selected, 2 is sent. Text that is not in the list gives indexOf -1.
            // The null and empty case was already rejected above, so the 0L branch is not reached
            // from this path.
            attribRelRequest.setFilterId((status != null && !status.isEmpty()) ? ComboListProvider.getReminderStatuses().indexOf(status) : 0L);
            attribRelRequest.setRequestType("Reminder_Report");
            attribRelRequest.setModuleName("FIN");
            // Sent as request type "Reminder_Report" in module "FIN". Only the status position and
            // the dates narrow it.
            this.serverProxy.sendRequest(attribRelRequest);
            this.reportDialog.closeDialog();
        }
        else if (this.reportType.trim().equals("OrderReport")) {
            // The order type goes through the validator first. The ledger has its own warning
            // below, so each missing field is reported by a different path.
            if (FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Order Type")) {
                // Only null or empty text is rejected here. showReport() presets the ledger combo
                // to "All", and "All" passes this test and is looked up like any other name.
                if ((this.reportDialog.getSecondCombo().getSelectedText() == null || this.reportDialog.getSecondCombo().getSelectedText().isEmpty())) {
                    MessageDialogs.showWarning(this.reportDialog, "Please Select an Ledger Account");
                    return;
                }
                final AttribRelRequest attribRelRequest = new AttribRelRequest();
                // An account name that does not resolve to a ledger sends ledger id 0 instead of
                // failing.
                attribRelRequest.setLedgerId((this.serverProxy.getMessageByName(this.reportDialog.getSecondCombo().getSelectedText()) != null) ? this.serverProxy.getMessageByName(this.reportDialog.getSecondCombo().getSelectedText()).getId() : 0L);
                attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                // Any order type other than "Sale Order" is sent as a purchase order request.
                if (this.reportDialog.getFirstCombo().getSelectedText() != null && this.reportDialog.getFirstCombo().getSelectedText().equals("Sale Order")) {
                    attribRelRequest.setRequestType("SOM");
                }
                else {
                    attribRelRequest.setRequestType("POM");
                }
                attribRelRequest.setModuleName("FIN");
                this.serverProxy.sendRequest(attribRelRequest);
                this.reportDialog.closeDialog();
            }
        }
        else if (this.reportType.trim().equals("CSLT")) {
            // Group and item are both validated before the request is built, so a failed check
            // never leaves a half-filled request.
            if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Group Name")) {
                return;
            }
            if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Item Name")) {
                return;
            }
            final AttribRelRequest attribRelRequest = new AttribRelRequest();
            // In this report "All" is sent as -1 for both the item and the group, not the 0 that
            // other reports use.
            if (!this.reportDialog.getSecondCombo().getSelectedText().equals("All")) {
                // A name that is not found as a stock item makes getId() throw here.
                final StockItem stockItem = this.serverProxy.getEntryByName(this.reportDialog.getSecondCombo().getSelectedText().trim());
                attribRelRequest.setItemId(stockItem.getId());
            }
            else {
                attribRelRequest.setItemId(-1L);
            }
            // A group name other than "All" is looked up untrimmed through getTypeByName. It must
            // resolve, or group.getId() throws before anything is sent.
            if (!this.reportDialog.getFirstCombo().getSelectedText().equals("All")) {
                final ItemBalance group = this.serverProxy.getTypeByName(this.reportDialog.getFirstCombo().getSelectedText());
                attribRelRequest.setFilterId(group.getId());
            }
            else {
                attribRelRequest.setFilterId(-1L);
            }
            // The report type goes as the request type. No dates are set and no module name
            // either, unlike most AttribRelRequest branches.
            attribRelRequest.setRequestType("CSLT");
            this.serverProxy.sendRequest(attribRelRequest);
            this.reportDialog.closeDialog();
        }
            else if (this.reportType.trim().equals("CIR")) {
                // Only the basis combo is validated. The account combo is read as is.
                if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Basis")) {
                    return;
                }
                // This report goes out as a ResponseMessage identified by its report name, not as
                // an AttribRelRequest with a request type.
                final ResponseMessage responseMessage = new ResponseMessage();
                // The account text is compared to "All" untrimmed but trimmed for the lookup. Any
                // other name must resolve to a ledger, or getId() throws. "All" sends ledger id 0.
                if (!this.reportDialog.getSecondCombo().getSelectedText().equals("All")) {
                    final LedgerAccount ledgerAccount = this.serverProxy.getMessageByName(this.reportDialog.getSecondCombo().getSelectedText().trim());
                    responseMessage.setLedgerId(ledgerAccount.getId());
                }
                else {
                    responseMessage.setLedgerId(0L);
                }
                // The basis maps to voucher type S, P or G. A basis outside those three leaves the
                // voucher type unset.
                if (this.reportDialog.getFirstCombo().getSelectedText().equals("On Sale")) {
                    responseMessage.setVoucherType("S");
                    }
                    else if (this.reportDialog.getFirstCombo().getSelectedText().equals("On Purchase")) {
                        responseMessage.setVoucherType("P");
                    }
                    else if (this.reportDialog.getFirstCombo().getSelectedText().equals("On Journal Invoice")) {
                        responseMessage.setVoucherType("G");
                    }
                    // The report name identifies this ResponseMessage. "DSR", "UAV",
                    // "MATERIAL_HOLDING_REP" and "stockAnalysisBillWise" follow the same pattern.
                    responseMessage.setReportName("ClearVouchers");
                    // This branch and many below convert dates with ClientUtils.toServerDate,
                    // while others use ValueFormatter.parseDate. Keep each branch on the converter
                    // it already uses.
                    responseMessage.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                    responseMessage.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                    responseMessage.setModuleName("FIN");
                    this.serverProxy.sendRequest(responseMessage);
                    this.reportDialog.closeDialog();
                }
            else if (this.reportType.trim().equals("DSR")) {
                // showReport() puts the from field into single-date mode for this type, but both
                // the from and the to field are still read here.
                final ResponseMessage responseMessage = new ResponseMessage();
                responseMessage.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                responseMessage.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                responseMessage.setModuleName("FIN");
                responseMessage.setReportName("DailySummaryReport");
                this.serverProxy.sendRequest(responseMessage);
                this.reportDialog.closeDialog();
            }
            else if (this.reportType.trim().equals("VISIT_REPORT")) {
                // With no user selected, nothing is sent and the dialog stays open with no
                // message.
                final UserInfo userInfo = (UserInfo)this.reportDialog.getFirstCombo().getSelectedEntry();
                if (userInfo != null) {  
                    final AttribRelRequest attribRelRequest = new AttribRelRequest();
                    // The user's id travels in the filter id field. The report name "VISIT_REPORT"
                    // is also the request type.
                    attribRelRequest.setFilterId(userInfo.getUserId());
                    attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                    attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                    attribRelRequest.setModuleName("FIN");
                    attribRelRequest.setRequestType("VISIT_REPORT");
                    this.serverProxy.sendRequest(attribRelRequest);
                    this.reportDialog.closeDialog();
                }
            }
            else if (this.reportType.trim().equals("GADA")) {
                // The item group goes in the item id field, with 0 for "All". Discount allocations
                // are attached as all allocations or as those of the chosen ledger.
                if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Group Name")) {
                    return;
                }
                // No dates are read for this type, since showReport() hides both date fields and
                // their labels.
                final AttribRelRequest attribRelRequest = new AttribRelRequest();
                // A group other than "All" is looked up untrimmed and must resolve, or
                // group.getId() throws.
                if (this.reportDialog.getFirstCombo().getSelectedText().equals("All")) {
                    attribRelRequest.setItemId(0L);
                }
                else {
                    final ItemBalance group = this.serverProxy.getTypeByName(this.reportDialog.getFirstCombo().getSelectedText());
                    attribRelRequest.setItemId(group.getId());
                }
                // Discount allocations follow the ledger choice. "All" attaches every allocation
                // in ClientDataCache, while a named ledger attaches only that ledger's. The ledger
                // id comes from ClientDataCache.getAccountId, not from serverProxy. It is fetched
                // twice: once for the request and once for the allocation lookup.
                if (this.reportDialog.getSecondCombo().getSelectedText().equals("All")) {
                    attribRelRequest.setLedgerId(0L);
                    attribRelRequest.setAllocations(ClientDataCache.getInstance().getAllDiscountAllocations());
                }
                else {
                    ClientDataCache.getInstance();
                    attribRelRequest.setLedgerId(ClientDataCache.getInstance().getAccountId(this.reportDialog.getSecondCombo().getSelectedText()));
                    ClientDataCache.getInstance();
                    final long ledgerId = ClientDataCache.getInstance().getAccountId(this.reportDialog.getSecondCombo().getSelectedText());
                    attribRelRequest.setAllocations(ClientDataCache.getInstance().getDiscountAllocations(ledgerId));
                }
                attribRelRequest.setModuleName("FIN");
                // The report type itself, "GADA", is sent as the request type.
                attribRelRequest.setRequestType(this.reportType);
                // This report is dispatched with postRequest, unlike the other branches, which use
                // sendRequest.
                this.serverProxy.postRequest(attribRelRequest);
                this.reportDialog.closeDialog();
            }
            else if (this.reportType.trim().equals("VOR_PO")) {
                // Uses the same order type check and ledger lookup as "OrderReport". The
                // differences are the request names "VOR_SO" and "VOR_PO" and the zero-balance
                // flag; showReport() shows that flag's checkbox only for this type of the two.
                if (FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Order Type")) {
                    if ((this.reportDialog.getSecondCombo().getSelectedText() == null || this.reportDialog.getSecondCombo().getSelectedText().isEmpty())) {
                        MessageDialogs.showWarning(this.reportDialog, "Please Select an Ledger Account");
                        return;
                    }
                    final AttribRelRequest attribRelRequest = new AttribRelRequest();
                    // As in "OrderReport", an account name that does not resolve to a ledger sends
                    // ledger id 0.
                    attribRelRequest.setLedgerId((this.serverProxy.getMessageByName(this.reportDialog.getSecondCombo().getSelectedText()) != null) ? this.serverProxy.getMessageByName(this.reportDialog.getSecondCombo().getSelectedText()).getId() : 0L);
                    attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                    attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                    // "Sale Order" becomes "VOR_SO". Anything else keeps "VOR_PO". The checkbox
                    // controls whether zero balances are included.
                    if (this.reportDialog.getFirstCombo().getSelectedText() != null && this.reportDialog.getFirstCombo().getSelectedText().equals("Sale Order")) {
                        attribRelRequest.setRequestType("VOR_SO");
                    }
                    else {
                        attribRelRequest.setRequestType("VOR_PO");
                    }
                    attribRelRequest.setIncludeZero(this.reportDialog.getOptionCheckBox().isSelected());
                    attribRelRequest.setModuleName("FIN");
                    this.serverProxy.sendRequest(attribRelRequest);
                    this.reportDialog.closeDialog();
                }
            }
            else if (!this.reportType.trim().equals("SO") && !this.reportType.trim().equals("PO")) {
                if (this.reportType.trim().equals("GoodsInTranSit")) {
                    // Same request shape as the "SO"/"PO" path at the end: the customer as ledger
                    // id, the item as item id, the zero-balance flag and module "FIN". Only the
                    // request type, "PO_GIT", differs.
                    final AttribRelRequest attribRelRequest = new AttribRelRequest();
                    // The dates are filled in before the item check. A failed check returns before
                    // anything is sent, so the early fill has no effect then.
                    attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                    attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                    // Only the item combo is validated here. The customer combo is read without a
                    // check.
                    if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Item Name")) {
                        return;
                    }
                    if (!this.reportDialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                        // Any customer name other than "All" must resolve to a ledger, or getId()
                        // throws.
                        attribRelRequest.setLedgerId(this.serverProxy.getMessageByName(this.reportDialog.getFirstCombo().getSelectedText().trim()).getId());
                    }
                    else {
                        attribRelRequest.setLedgerId(0L);
                    }
                    // A named item must resolve through getEntryByName, or stockItem.getId()
                    // throws.
                    if (!this.reportDialog.getSecondCombo().getSelectedText().trim().equals("All")) {
                        final StockItem stockItem = this.serverProxy.getEntryByName(this.reportDialog.getSecondCombo().getSelectedText().trim());
                        attribRelRequest.setItemId(stockItem.getId());
                    }
                    else {
                        attribRelRequest.setItemId(0L);
                    }
                    // showReport() unticks the checkbox each time this type is shown, so zero
                    // balances are left out unless the user ticks it.
                    attribRelRequest.setIncludeZero(this.reportDialog.getOptionCheckBox().isSelected());
                    attribRelRequest.setModuleName("FIN");
                    attribRelRequest.setRequestType("PO_GIT");
                    this.serverProxy.sendRequest(attribRelRequest);
                    this.reportDialog.closeDialog();
                }
                else if (this.reportType.trim().equals("AS")) {
                    // Agent and book type are validated before anything is built. showReport()
                    // presets the two combos to "All" and "Sale".
                    if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Agent Name")) {
                        return;
                    }
                    if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Book Type")) {
                        return;
                    }
                    final AttribRelRequest attribRelRequest = new AttribRelRequest();
                    attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                    attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                    // The agent name is not trimmed for lookup here, though it is trimmed for the
                    // "All" test.
                    if (!this.reportDialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                        attribRelRequest.setLedgerId(this.serverProxy.getMessageByName(this.reportDialog.getFirstCombo().getSelectedText()).getId());
                    }
                    else {
                        attribRelRequest.setLedgerId(0L);
                    }
                    // Book type becomes subtype "S" or "P". Other text leaves the subtype unset.
                    if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Sale")) {
                        attribRelRequest.setSubType("S");
                    }
                    else if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Purchase")) {
                        attribRelRequest.setSubType("P");
                    }
                    // No module name is set. "AS" itself is the request type, and the book type
                    // travels as the subtype.
                    attribRelRequest.setRequestType(this.reportType);
                    this.serverProxy.sendRequest(attribRelRequest);
                    this.reportDialog.closeDialog();
                }
                else if (!this.reportType.trim().equals("BH") && !this.reportType.trim().equals("BCH")) {
                    if (this.reportType.trim().equals("AccountPur")) {
                        final LedgerReportRequest ledgerReportRequest = new LedgerReportRequest();
                        // The account name is looked up first as a ledger, then as a party, whose
                        // ledger id is used. If neither matches, an error is shown and nothing is
                        // sent.
                        if (this.reportDialog.getFirstCombo().getSelectedText().equals("All")) {
                            ledgerReportRequest.setLedgerId(0L);
                        }
                        else {
                            final LedgerAccount ledgerAccount = this.serverProxy.getMessageByName(this.reportDialog.getFirstCombo().getSelectedText());
                            if (ledgerAccount != null) {
                                ledgerReportRequest.setLedgerId(ledgerAccount.getId());
                            }
                            else {
                                final PartyAccount partyAccount = this.serverProxy.getPartyAccount(this.reportDialog.getFirstCombo().getSelectedText());
                                if (partyAccount == null) {
                                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Selected Account not exist");
                                    return;
                                }
                                ledgerReportRequest.setLedgerId(partyAccount.getLedgerId());
                            }
                        }
                        // An item of "All" sends item id 0. Any other name must be a stock item,
                        // or the error below stops the submit with the dialog open.
                        if (this.reportDialog.getSecondCombo().getSelectedText().equals("All")) {
                            ledgerReportRequest.setItemId(0L);
                        }
                        else {
                            final StockItem stockItem = this.serverProxy.getEntryByName(this.reportDialog.getSecondCombo().getSelectedText());
                            if (stockItem == null) {
                                // The missing-item case shows the same message text as a missing
                                // account.
                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Selected Account not exist");
                                return;
                            }
                            ledgerReportRequest.setItemId(stockItem.getId());
                        }
                        ledgerReportRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        ledgerReportRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        // The report type "AccountPur" is copied into the request's report type
                        // field, together with the checkbox's zero-balance flag.
                        ledgerReportRequest.setReportType(this.reportType);
                        ledgerReportRequest.setIncludeZero(this.reportDialog.getOptionCheckBox().isSelected());
                        this.serverProxy.sendRequest(ledgerReportRequest);
                        this.reportDialog.closeDialog();
                        // An explicit return keeps control from falling into the following if.
                        return;
                    }
                    // Validates the account and the boy; showReport() starts both at "All". The
                    // request carries no module name.
                    if (this.reportType.trim().equals("ChallanBook")) {
                        if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Account Name")) {
                            return;
                        }
                        if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Boy")) {
                            return;
                        }
                        final AttribRelRequest attribRelRequest = new AttribRelRequest();
                        attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        // If a non-"All" account does not resolve to a ledger, the ledger id is
                        // left unset rather than set to 0.
                        if (!this.reportDialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                            final LedgerAccount ledgerAccount = this.serverProxy.getMessageByName(this.reportDialog.getFirstCombo().getSelectedText().trim());
                            if (ledgerAccount != null) {
                                attribRelRequest.setLedgerId(ledgerAccount.getId());
                            }
                        }
                        else {
                            attribRelRequest.setLedgerId(0L);
                        }
                        // A named boy must resolve through getPartyAccount, or getId() throws.
                        if (!this.reportDialog.getSecondCombo().getSelectedText().trim().equals("All")) {
                            // For this report the party's own id goes in the item id field.
                            final PartyAccount partyAccount = this.serverProxy.getPartyAccount(this.reportDialog.getSecondCombo().getSelectedText());
                            attribRelRequest.setItemId(partyAccount.getId());
                        }
                        else {
                            attribRelRequest.setItemId(0L);
                        }
                        // The request type is the fixed code "N", not the report type.
                        attribRelRequest.setRequestType("N");
                        this.serverProxy.sendRequest(attribRelRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType.trim().equals("UAV")) {
                        // Another ResponseMessage report. It carries the account, voucher type,
                        // dates and company code, with the report type as its report name.
                        final ResponseMessage responseMessage2 = new ResponseMessage();
                        responseMessage2.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        responseMessage2.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        responseMessage2.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCompanyCode());
                        // The account "All" test is untrimmed, while the lookup trims. A named
                        // account must resolve to a ledger, or getId() throws.
                        if (!this.reportDialog.getFirstCombo().getSelectedText().equals("All")) {
                            responseMessage2.setAccountId(this.serverProxy.getMessageByName(this.reportDialog.getFirstCombo().getSelectedText().trim()).getId());
                        }
                        else {
                            responseMessage2.setAccountId(0L);
                        }
                        if (!this.reportDialog.getSecondCombo().getSelectedText().trim().equals("All")) {
                            // Voucher types: Journal J, Payment P, Reciept R, Credit Note I. "All"
                            // is sent as the literal "All". The spelling "Reciept" must match the
                            // list built in showReport(), or no type is set.
                            if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Journal")) {
                                responseMessage2.setVoucherType("J");
                            }
                            if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Payment")) {
                                responseMessage2.setVoucherType("P");
                            }
                            if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Reciept")) {
                                responseMessage2.setVoucherType("R");
                            }
                            if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("Credit Note")) {
                                responseMessage2.setVoucherType("I");
                            }
                        }
                        else {
                            // Unlike the ids, "All" is sent for the voucher type as the literal
                            // text.
                            responseMessage2.setVoucherType("All");
                        }
                        responseMessage2.setReportName(this.reportType);
                        this.serverProxy.sendRequest(responseMessage2);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("Order_Rel")) {
                        // Group and item are validated first. Before this runs,
                        // refreshOrderRelation() keeps the item list in step with the chosen
                        // group.
                        if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Item Group")) {
                            return;
                        }
                        if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Item")) {
                            return;
                        }
                        final AttribRelRequest attribRelRequest = new AttribRelRequest();
                        // The report type is the request type. No dates are read, matching the
                        // date fields hidden in showReport(), and no module name is set.
                        attribRelRequest.setRequestType(this.reportType);
                        if (this.reportDialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                            attribRelRequest.setFilterId(0L);
                        }
                        else {
                            // The group name and item name must resolve here, or getId() throws.
                            attribRelRequest.setFilterId(this.serverProxy.getTypeByName(this.reportDialog.getFirstCombo().getSelectedText()).getId());
                        }
                        if (this.reportDialog.getSecondCombo().getSelectedText().trim().equals("All")) {
                            attribRelRequest.setItemId(0L);
                        }
                        else {
                            attribRelRequest.setItemId(this.serverProxy.getEntryByName(this.reportDialog.getSecondCombo().getSelectedText()).getId());
                        }
                        this.serverProxy.sendRequest(attribRelRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("Agency_Sup")) {
                        if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Book")) {
                            return;
                        }
                        if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Supplier")) {
                            return;
                        }
                        final AttribRelRequest attribRelRequest = new AttribRelRequest();
                        attribRelRequest.setRequestType(this.reportType);
                        attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        this.serverProxy.sendRequest(attribRelRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("Modify_Parent_Group")) {
                        if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Parent Group")) {
                            return;
                        }
                        final AttribRelRequest attribRelRequest = new AttribRelRequest();
                        attribRelRequest.setRequestType(this.reportType);
                        // The chosen parent group goes by name in the subtype field, not as an id.
                        // The report type is the request type.
                        attribRelRequest.setSubType(this.reportDialog.getFirstCombo().getSelectedText());
                        this.serverProxy.sendRequest(attribRelRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("Target_Report")) {
                        // The selected entry is cast to FlagRequest. A null selection shows a
                        // warning and keeps the dialog open.
                        final FlagRequest flagRequest = (FlagRequest)this.reportDialog.getSecondCombo().getSelectedEntry();
                        if (flagRequest == null) {
                            MessageDialogs.showWarning(this.reportDialog, " Select Valid Target Option");
                            return;
                        }
                        // Built only after a target option is chosen. The target type comes from
                        // the FlagRequest, and the basis text from the first combo goes as the
                        // subtype.
                        final AttribRelRequest attribRelRequest2 = new AttribRelRequest();
                        attribRelRequest2.setRequestType(this.reportType);
                        attribRelRequest2.setTargetType(flagRequest.getTargetType());
                        attribRelRequest2.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        attribRelRequest2.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        attribRelRequest2.setSubType(this.reportDialog.getFirstCombo().getSelectedText());
                        this.serverProxy.sendRequest(attribRelRequest2);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("SET_QUALIFICATION")) {
                        final MultiFlagRequest multiFlagRequest = new MultiFlagRequest();
                        // A qualification name that is not in the map fails on the cast result
                        // when getId() is called. The ledgers come from setSelectedItems(), so
                        // that must be called before submitting.
                        final long qualificationId = AppCache2.getInstance().getQualificationMap().lookup((Object)this.reportDialog.getFirstCombo().getSelectedText()).getId();
                        // This id goes with the ledger vector from setSelectedItems() as request
                        // "SET_QUALIFICATION_LEDGER" in module "FIN", not under the report type.
                        multiFlagRequest.setQualificationId(qualificationId);
                        multiFlagRequest.setLedgers(this.selectedItems);
                        multiFlagRequest.setRequestType("SET_QUALIFICATION_LEDGER");
                        multiFlagRequest.setModuleName("FIN");
                        this.serverProxy.sendRequest(multiFlagRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.trim().equals("MATERIAL_HOLDING_REP")) {
                        // Only the account is validated. showReport() presets the group combo to
                        // "Sundry Debtors".
                        if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Account")) {
                            return;
                        }
                        final ResponseMessage responseMessage3 = new ResponseMessage();
                        // Unlike the other combo reads in this branch, the "All" test here does
                        // not trim the text.
                        if (this.reportDialog.getFirstCombo().getSelectedText().equals("All")) {
                            responseMessage3.setLedgerId(0L);
                        }
                        else {
                            responseMessage3.setLedgerId(this.serverProxy.getMessageByName(this.reportDialog.getFirstCombo().getSelectedText()).getId());
                        }
                        // A group of "All" sends 0. Any other group name must resolve through
                        // getTypeByName, or getId() throws. The account above follows the same
                        // rule through getMessageByName.
                        if (this.reportDialog.getSecondCombo().getSelectedText().equals("All")) {
                            responseMessage3.setGroupId(0L);
                        }
                        else {
                            responseMessage3.setGroupId(this.serverProxy.getTypeByName(this.reportDialog.getSecondCombo().getSelectedText()).getId());
                        }
                        // The report name "MA_HOLDING" identifies the request, and no module name
                        // is set.
                        responseMessage3.setReportName("MA_HOLDING");
                        responseMessage3.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        responseMessage3.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        this.serverProxy.sendRequest(responseMessage3);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("STOCK_AUDIT_REPORT")) {
                        // No validation here, because an empty store selection is a valid choice
                        // and means all stores.
                        final AttribRelRequest attribRelRequest = new AttribRelRequest();
                        // An empty selection or the "Store" entry means all stores (id 0). Any
                        // other name must be a key of the store map.
                        if (this.reportDialog.getFirstCombo().getSelectedText().isEmpty() || this.reportDialog.getFirstCombo().getSelectedText().equals("Store")) {
                            attribRelRequest.setItemId(0L);
                        }
                        else {
                            final ProductInfo productInfo = (ProductInfo)ClientDataCache.getInstance().getStoreMap().get(this.reportDialog.getFirstCombo().getSelectedText());
                            attribRelRequest.setItemId(productInfo.getId());
                        }
                        attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        attribRelRequest.setModuleName("FIN");
                        // Sent as request "GET_STOCK_AUDIT_DETAIL" in "FIN", with the store id
                        // carried in the item id field.
                        attribRelRequest.setRequestType("GET_STOCK_AUDIT_DETAIL");
                        this.serverProxy.sendRequest(attribRelRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("ADC_STOCK_AUDIT_REPORT")) {
                        // This variant is sent to the "WH" module as "GET_STOCK_AUDIT" and uses a
                        // store id field. The plain stock audit report goes to "FIN".
                        final StockAuditRequest stockAuditRequest = new StockAuditRequest();
                        // Same store rule as "STOCK_AUDIT_REPORT": empty text or "Store" gives 0.
                        // Any other name must be a key of the store map, or getId() on the missing
                        // entry throws.
                        if (this.reportDialog.getFirstCombo().getSelectedText().isEmpty() || this.reportDialog.getFirstCombo().getSelectedText().equals("Store")) {
                            stockAuditRequest.setStoreId(0L);
                        }
                        else {
                            final ProductInfo productInfo2 = (ProductInfo)ClientDataCache.getInstance().getStoreMap().get(this.reportDialog.getFirstCombo().getSelectedText());
                            stockAuditRequest.setStoreId(productInfo2.getId());
                        }
                        stockAuditRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        stockAuditRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        stockAuditRequest.setModuleName("WH");
                        stockAuditRequest.setRequestType("GET_STOCK_AUDIT");
                        this.serverProxy.sendRequest(stockAuditRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("ESI") || this.reportType.equals("PF")) {
                        // The ledger group is validated, but the account combo is not. An account
                        // of "All" passes through to the both-"All" check below.
                        if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "ledger Group")) {
                            return;
                        }
                        // At least one of ledger group and account must be narrowed. Both set to
                        // "All" is rejected.
                        if (this.reportDialog.getFirstCombo().getSelectedText().equals("All") && this.reportDialog.getSecondCombo().getSelectedText().equals("All")) {
                            MessageDialogs.showError(this.reportDialog, "Please select Account or Ledger Group");
                            return;
                        }
                        final LedgerReportRequest ledgerReportRequest2 = new LedgerReportRequest();
                        if (this.reportDialog.getFirstCombo().getSelectedText().equals("All")) {
                            ledgerReportRequest2.setGroupId(0L);
                        }
                        else {
                            final ItemBalance group = this.serverProxy.getTypeByName(this.reportDialog.getFirstCombo().getSelectedText());
                            // A group or account that does not resolve leaves its id unset rather
                            // than 0.
                            if (group != null) {
                                ledgerReportRequest2.setGroupId(group.getId());
                            }
                        }
                        if (this.reportDialog.getSecondCombo().getSelectedText().equals("All")) {
                            ledgerReportRequest2.setLedgerId(0L);
                        }
                        else {
                            final LedgerAccount ledgerAccount = this.serverProxy.getMessageByName(this.reportDialog.getSecondCombo().getSelectedText());
                            if (ledgerAccount != null) {
                                ledgerReportRequest2.setLedgerId(ledgerAccount.getId());
                                // Besides the id, the account name as shown and the ledger's code
                                // go with the request.
                                ledgerReportRequest2.setLedgerName(this.reportDialog.getSecondCombo().getSelectedText());
                                ledgerReportRequest2.setLedgerCode(ledgerAccount.getCode());
                            }
                        }
                        ledgerReportRequest2.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        ledgerReportRequest2.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        // The company code comes from ClientDataCache, as in "UAV". The report
                        // type, "ESI" or "PF", is copied into the request.
                        ledgerReportRequest2.setCompanyCode(ClientDataCache.getInstance().getCompanyInfo().getCompanyCode());
                        ledgerReportRequest2.setReportType(this.reportType);
                        this.serverProxy.sendRequest(ledgerReportRequest2);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("Audit_Gst_Invoices")) {
                        final LedgerReportRequest ledgerReportRequest3 = new LedgerReportRequest();
                        // The fixed invoice status -1 is sent with the date range only.
                        ledgerReportRequest3.setInvoiceStatus(-1);
                        ledgerReportRequest3.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        ledgerReportRequest3.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        // The request's report type is "AUDIT_GST_INV", not the dialog's type
                        // string. No combo is read.
                        ledgerReportRequest3.setReportType("AUDIT_GST_INV");
                        this.serverProxy.sendRequest(ledgerReportRequest3);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.equals("GEN_GST_TIC04")) {
                        // Year and period must both pass validation before the return period is
                        // built.
                        if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Return Year")) {
                            return;
                        }
                        if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Return Period")) {
                            return;
                        }
                        // The return period is a quarter code followed by the selected year.
                        // "Apr-Jun" gives "13", so the value is "13" followed by the year text. A
                        // period text with no match leaves just the year.
                        final String period = this.reportDialog.getSecondCombo().getSelectedText().trim();
                        // Stays empty when the period text matches none of the four labels.
                        String periodCode = "";
                        if (period != null) {
                            if (period.trim().equalsIgnoreCase("Apr-Jun")) {
                                periodCode = "13";
                            }
                            else if (period.trim().equalsIgnoreCase("July-Sep")) {
                                periodCode = "14";
                            }
                            else if (period.trim().equalsIgnoreCase("Oct-Dec")) {
                                periodCode = "15";
                            }
                            else if (period.trim().equalsIgnoreCase("Jan-Mar")) {
                                periodCode = "16";
                            }
                        }
                        // No request is sent here. The generator is configured with the flag, the
                        // period and the ledgers from setSelectionFlag() and setSelectedItems(),
                        // and the dialog then closes.
                        final GstReturnGenerator generator = GstReturnGenerator.getInstance(this.serverProxy);
                        generator.setSelectionFlag(this.selectionFlag);
                        // The codes do not follow the combo order. "Jan-Mar", listed first in
                        // showReport(), gets "16", and "July-Sep" gets "14". The year text is
                        // appended unchanged, so the result is the two-digit code followed by the
                        // year exactly as selected.
                        generator.setReturnPeriod(periodCode + this.reportDialog.getFirstCombo().getSelectedText().trim());
                        generator.setLedgers(this.selectedItems);
                        // The dialog closes as soon as the generator has its flag, period and
                        // ledgers.
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType.trim().equals("stockAnalysisBillWise")) {
                        final ResponseMessage responseMessage = new ResponseMessage();
                        responseMessage.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        responseMessage.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        responseMessage.setModuleName("FIN");
                        // Like "DSR", only the range and a report name go out:
                        // "StockAnalysisBillWise", in module "FIN".
                        responseMessage.setReportName("StockAnalysisBillWise");
                        this.serverProxy.sendRequest(responseMessage);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType.trim().equals("Periodic_Entry")) {
                        // A request is sent only when setEntry() supplied a PeriodicEntry.
                        // Otherwise the dialog just closes.
                        if (this.entry instanceof PeriodicEntry) {
                            final PeriodicEntry periodicEntry = (PeriodicEntry)this.entry;
                            final AttribRelRequest attribRelRequest = new AttribRelRequest();
                            attribRelRequest.setRequestType("GET_PERIODIC_ENTRY");
                            attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                            attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                            // Ledger, period and entry type come from the stored PeriodicEntry,
                            // not from the dialog. Only the dates are the user's.
                            attribRelRequest.setLedgerId(periodicEntry.getLedgerId());
                            // The period is narrowed to int for the request.
                            attribRelRequest.setPeriod((int)periodicEntry.getPeriod());
                            attribRelRequest.setSubType(periodicEntry.getEntryType());
                            this.serverProxy.sendRequest(attribRelRequest);
                        }
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType.trim().equals("GRI")) {
                        final AttribRelRequest attribRelRequest = new AttribRelRequest();
                        attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        // Only the range goes out, as request "GET_TRANSPORT_GR" in "FIN".
                        attribRelRequest.setRequestType("GET_TRANSPORT_GR");
                        attribRelRequest.setModuleName("FIN");
                        this.serverProxy.sendRequest(attribRelRequest);
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.trim().equals("ITEM_TRACK_SHELF_LBH")) {
                        // This needs setSelectedItems() to hold an InvoiceLine as its first
                        // element and setSelectedId() to be non-null, or it throws.
                        final InvoiceLine invoiceLine = (InvoiceLine)this.selectedItems.elementAt(0);
                        // No request is sent here: the item track opens directly through
                        // MedicineService with the line's item, shelf and dimensions. Length and
                        // breadth are formatted from the line's dimension unit. Height and
                        // quantity are turned into text by string concatenation.
                        MedicineService.getInstance().openItemTrack(invoiceLine.getItemId(), ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()), ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()), invoiceLine.getShelfName(), invoiceLine.getShelfId(), this.selectedId.longValue(), this.reportType, "" + UnitConverter.getInstance().formatDimension("Length", invoiceLine.getDimensionUnit(), false), "" + UnitConverter.getInstance().formatDimension("Breadth", invoiceLine.getDimensionUnit(), false), "" + invoiceLine.getHeight(), "" + invoiceLine.getQuantity());
                        this.reportDialog.closeDialog();
                    }
                    else if (this.reportType != null && this.reportType.trim().equals("ITS_MISMATCH")) {
                        // Only the range goes out, because showReport() hides both combos and both
                        // option panels for this type.
                        final AttribRelRequest attribRelRequest = new AttribRelRequest();
                        attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                        attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                        attribRelRequest.setRequestType("GET_ITS_MISMATCH");
                        attribRelRequest.setModuleName("FIN");
                        this.serverProxy.sendRequest(attribRelRequest);
                        this.reportDialog.closeDialog();
                    }
                }
                else {
                    // Shared path for "BH" and "BCH". The only difference is the report type sent.
                    if (!FieldValidator.validateSelection(this.reportDialog.getFirstCombo(), "Boy Name")) {
                        return;
                    }
                    // One PartyRequest serves both types. It holds the ledger from the account
                    // combo, the boy from the boy combo, the dates, and the report type that tells
                    // the two apart.
                    final PartyRequest partyRequest = new PartyRequest();
                    if (!this.reportDialog.getSecondCombo().getSelectedText().trim().equals("All")) {
                        // A non-"All" account must resolve to a ledger, or getId() throws.
                        partyRequest.setLedgerId(this.serverProxy.getMessageByName(this.reportDialog.getSecondCombo().getSelectedText().trim()).getId());
                    }
                    else {
                        partyRequest.setLedgerId(0L);
                    }
                    // The "BH" and "BCH" sub-branches are identical. A named boy is resolved
                    // through getPartyAccount and must exist, or getId() throws. A boy of "All"
                    // sends boy id 0 under either type.
                    if (!this.reportDialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                        if (this.reportType.trim().equals("BH")) {
                            final PartyAccount partyAccount = this.serverProxy.getPartyAccount(this.reportDialog.getFirstCombo().getSelectedText());
                            partyRequest.setBoyId(partyAccount.getId());
                        }
                        else if (this.reportType.trim().equals("BCH")) {
                            final PartyAccount partyAccount = this.serverProxy.getPartyAccount(this.reportDialog.getFirstCombo().getSelectedText());
                            partyRequest.setBoyId(partyAccount.getId());
                        }
                    }
                    else if (this.reportType.trim().equals("BH")) {
                        partyRequest.setBoyId(0L);
                    }
                    else if (this.reportType.trim().equals("BCH")) {
                        partyRequest.setBoyId(0L);
                    }
                    partyRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
                    partyRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
                    partyRequest.setReportType(this.reportType);
                    this.serverProxy.sendRequest(partyRequest);
                    this.reportDialog.closeDialog();
                }
            }
        else {
            // Reached for "SO" and "PO". The dates are set before the item check, and a failed
            // check returns without sending.
            final AttribRelRequest attribRelRequest = new AttribRelRequest();
            attribRelRequest.setFromDate(ClientUtils.asSqlDate(this.reportDialog.getFromDateField().getDate()));
            attribRelRequest.setToDate(ClientUtils.asSqlDate(this.reportDialog.getToDateField().getDate()));
            if (!FieldValidator.validateSelection(this.reportDialog.getSecondCombo(), "Item Name")) {
                return;
            }
            // A named customer must resolve to a ledger, or getId() throws. A named item must
            // likewise resolve through getEntryByName.
            if (!this.reportDialog.getFirstCombo().getSelectedText().trim().equals("All")) {
                attribRelRequest.setLedgerId(this.serverProxy.getMessageByName(this.reportDialog.getFirstCombo().getSelectedText().trim()).getId());
            }
            else {
                attribRelRequest.setLedgerId(0L);
            }
            if (!this.reportDialog.getSecondCombo().getSelectedText().trim().equals("All")) {
                final StockItem stockItem = this.serverProxy.getEntryByName(this.reportDialog.getSecondCombo().getSelectedText().trim());
                attribRelRequest.setItemId(stockItem.getId());
            }
            else {
                attribRelRequest.setItemId(0L);
            }
            attribRelRequest.setModuleName("FIN");
            if (this.reportType.trim().equals("PO")) {
                // A branch with a positive head-office id sends "PO_DEL" in place of "PO".
                if (ClientDataCache.getInstance().getBranch().getHo_id() > 0L) {
                    attribRelRequest.setRequestType("PO_DEL");
                }
                else {
                    attribRelRequest.setRequestType("PO");
                }
            }
            else {
                // "SO" is sent unchanged as the request type.
                attribRelRequest.setRequestType(this.reportType);
            }
            // The zero-balance flag comes from the checkbox, which showReport() unticks each time
            // "SO" or "PO" is shown.
            attribRelRequest.setIncludeZero(this.reportDialog.getOptionCheckBox().isSelected());
            this.serverProxy.sendRequest(attribRelRequest);
            this.reportDialog.closeDialog();
        }
    }
    
    /**
     * Every widget is made visible and the date fields are re-enabled before the type-specific
     * layout. The same dialog is reused, so a branch that hides or disables something would
     * otherwise leak into the next report. The header starts as "Select Period for <" and most
     * branches append a closing part. The from date defaults to the start of the current period.
     */
    public final void showReport(final String reportType) {
        // Stored before any layout, so submitReport() and refreshOrderRelation() work on this type
        // from here on. Some tests below compare untrimmed text: "Lost_Sales",
        // "OPNG_STOCK_ADJ_REPORT", "Order_Rel", "Agency_Sup", "Modify_Parent_Group", the two stock
        // audit types, "ESI" and "PF". Those must be passed without padding.
        this.reportType = reportType;
        this.reportDialog.requestFocus();
        this.reportDialog.getOptionCheckBox().setVisible(true);
        this.reportDialog.getFirstCombo().setVisible(true);
        this.reportDialog.getSecondCombo().setVisible(true);
        this.reportDialog.getFromDateField().setVisible(true);
        this.reportDialog.getToDateField().setVisible(true);
        this.reportDialog.getFirstComboLabel().setVisible(true);
        this.reportDialog.getSecondComboLabel().setVisible(true);
        this.reportDialog.getFromDateLabel().setVisible(true);
        this.reportDialog.getToDateLabel().setVisible(true);
        this.reportDialog.getHeaderLabel().setVisible(true);
        // "Depreciation" disables the from date, so both date fields are re-enabled here for every
        // other type.
        this.reportDialog.getFromDateField().setDateEnabled(true);
        this.reportDialog.getToDateField().setDateEnabled(true);
        // "DSR", "stockAnalysisBillWise", "Periodic_Entry" and "GRI" switch on single-date mode.
        // It is switched off here first, so the next type gets both dates again.
        this.reportDialog.getFromDateField().setSingleDateMode(false);
        // "ITS_MISMATCH" hides both option panels, so they are shown again here for every later
        // type.
        this.reportDialog.getFirstOptionPanel().setVisible(true);
        this.reportDialog.getSecondOptionPanel().setVisible(true);
        // Most branches append their name to this text, so it is reset each time; otherwise a
        // second report would add its name after the first one's.
        this.reportDialog.getHeaderLabel().setText("Select Period for <");
        final DateField fromDateField = this.reportDialog.getFromDateField();
        DateUtils.getInstance();
        // The from date starts at the period start of today. The to date is not reset here, so it
        // keeps what the previous report left unless a branch sets it, as "Depreciation" and
        // "ITEM_TRACK_SHELF_LBH" do.
        fromDateField.setDate(DateUtils.getPeriodStart(new Date()));
        if (this.reportType != null && this.reportType.equals("Lost_Sales")) {
            // This overrides the period-start default, so the range starts today.
            this.reportDialog.getFromDateField().setDate(new Date());
            this.reportDialog.setTitle("Clear Order Report : www.finsuite.example");
            this.reportDialog.getContentPanel().setBorder(AppContext.createTitledBorder("Clear Order Report"));
            this.reportDialog.getOptionCheckBox().setVisible(false);
            this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Clear Order Report>"));
            final LookupField firstCombo = this.reportDialog.getFirstCombo();
            DropdownOptions.getInstance();
            firstCombo.setItems(DropdownOptions.getLostSaleReasons(true));
            this.reportDialog.getSecondCombo().setItems(getAccountTypes());
            this.reportDialog.getFirstComboLabel().setText("Reason");
            this.reportDialog.getSecondComboLabel().setText(Translator.getInstance().getLabel("Type"));
            // With these defaults, an unchanged submit sends filter -1 and request type
            // "Lost_Sales".
            this.reportDialog.getFirstCombo().setSelectedText("All");
            this.reportDialog.getSecondCombo().setSelectedText("Sale");
        }
        else if (this.reportType != null && this.reportType.equals("OPNG_STOCK_ADJ_REPORT")) {
            // Every widget was made visible above. This branch hides the header, both combos,
            // their labels and the checkbox, leaving the two dates.
            this.reportDialog.getFromDateField().setVisible(true);
            this.reportDialog.setTitle("Opening Stock Adjustment Report : www.finsuite.example");
            this.reportDialog.getContentPanel().setBorder(AppContext.createTitledBorder("Opening Stock Adjustment Report"));
            this.reportDialog.getOptionCheckBox().setVisible(false);
            this.reportDialog.getHeaderLabel().setVisible(false);
            this.reportDialog.getFirstCombo().setVisible(false);
            this.reportDialog.getSecondCombo().setVisible(false);
            this.reportDialog.getFirstComboLabel().setVisible(false);
            this.reportDialog.getSecondComboLabel().setVisible(false);
            this.reportDialog.getFromDateLabel().setVisible(true);
            this.reportDialog.getToDateLabel().setVisible(true);
        }
        else if (!this.reportType.trim().equals("SO") && !this.reportType.trim().equals("PO")) {
            if (this.reportType.trim().equals("GoodsInTranSit")) {
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat(" Goods In Transit Report >"));
                this.reportDialog.setTitle("Goods In Transit Report");
                // Customer names and the items of group 0 fill the combos. Both start at "All",
                // which submitReport() sends as id 0.
                this.reportDialog.getFirstCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getItemNames(0L, true));
                this.reportDialog.getFirstComboLabel().setText("Customer");
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.getSecondCombo().setSelectedText("All");
                this.reportDialog.getOptionCheckBox().setText("Include Zero-bal.");
                this.reportDialog.getOptionCheckBox().setVisible(true);
                // Unticked each time this type is shown, so a tick from an earlier report does not
                // carry over.
                this.reportDialog.getOptionCheckBox().setSelected(false);
            }
            else if (this.reportType.trim().equals("Show_Reminder")) {
                this.reportDialog.setTitle("Show Reminder Report : www.finsuite.example");
                this.reportDialog.getContentPanel().setBorder(AppContext.createTitledBorder("Show Reminder Report"));
                this.reportDialog.getFromDateLabel().setVisible(true);
                this.reportDialog.getToDateLabel().setVisible(true);
                this.reportDialog.getFromDateField().setVisible(true);
                this.reportDialog.getToDateField().setVisible(true);
                this.reportDialog.getFirstComboLabel().setVisible(true);
                this.reportDialog.getFirstComboLabel().setText("Status");
                this.reportDialog.getSecondComboLabel().setVisible(false);
                // The first combo is hidden here and shown again after its items and the "Active"
                // default are set.
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                firstCombo.setItems(ComboListProvider.getReminderStatuses());
                // "Active" is preselected, so a submit without a pick passes the empty-status
                // check and sends that status's position as the filter id.
                this.reportDialog.getFirstCombo().setSelectedText("Active");
                this.reportDialog.getFirstCombo().setVisible(true);
            }
            else if (this.reportType.trim().equals("Depreciation")) {
                // The from date is locked to the financial year start. Only the to date can be
                // changed.
                this.reportDialog.getFromDateField().setDateEnabled(false);
                final DateField startDateField = this.reportDialog.getFromDateField();
                // The financial year start comes from ClientDataCache and overrides the
                // period-start default set above.
                startDateField.setDateValue(ClientDataCache.getInstance().getFinancialYear().getStartDate());
                // The to date is set to today, so the range runs from the year start to now unless
                // the user changes it.
                this.reportDialog.getToDateField().setDate(new Date());
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Depreciation Chart>"));
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.setTitle("Depreciation Chart");
            }
            else if (this.reportType.trim().equals("CSLT")) {
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                // Item groups and the items of group 0 fill the combos. Only the group is
                // preselected to "All".
                firstCombo.setItems(CompletionUiManager.getInstance().getItemGroups(true));
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getItemNames(0L, true));
                // This report sends no dates, so the date widgets are hidden.
                this.reportDialog.getFromDateLabel().setVisible(false);
                this.reportDialog.getToDateLabel().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(false);
                this.reportDialog.getToDateField().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Group");
                // The header text is replaced rather than appended, and the header is hidden a few
                // lines below, so the title carries the report name.
                this.reportDialog.getHeaderLabel().setText("Current Stock List (Taxation)");
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.setTitle("Current Stock List (Taxation)");
                this.reportDialog.getHeaderLabel().setVisible(false);
            }
            else if (this.reportType.trim().equals("CIR")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("On Basis");
                this.reportDialog.getSecondComboLabel().setText("Account");
                // The basis labels come from getBasisOptions(), whose texts submitReport()
                // compares for "CIR". No basis is preselected here.
                this.reportDialog.getFirstCombo().setItems(getBasisOptions());
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
                // The account starts at "All", which submitReport() sends as ledger id 0.
                this.reportDialog.getSecondCombo().setSelectedText("All");
                this.reportDialog.setTitle("Clear Invoice Report");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Clear Invoice Report>"));
            }
            else if (this.reportType.trim().equals("DSR")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                // Single-date mode for the from field, although both dates are still read on
                // submit.
                this.reportDialog.getFromDateField().setSingleDateMode(true);
                this.reportDialog.setTitle("Daily Summary Report");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Daily Summary Report>"));
            }
            else if (this.reportType.trim().equals("OrderReport") || this.reportType.trim().equals("VOR_PO")) {
                // Shared layout for "OrderReport" and "VOR_PO": the order type choices and all
                // ledgers from AppCache2, with the ledger preset to "All". The two types differ
                // only in the checkbox, title and header.
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                final ArrayList<String> list = new ArrayList<String>();
                list.add("Sale Order");
                list.add("Purchase Order");
                firstCombo.setItems(list);
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getNames(AppCache2.getInstance().getLedgers(), true));
                this.reportDialog.getSecondCombo().setSelectedText("All");
                this.reportDialog.getFirstComboLabel().setText("Order Type");
                this.reportDialog.getSecondComboLabel().setText("Ledger A/c");
                // The from date is made editable by typing for these order reports.
                this.reportDialog.getFromDateField().dateEditor.setEditable(true);
                if (this.reportType.trim().equals("OrderReport")) {
                    this.reportDialog.getOptionCheckBox().setVisible(false);
                    this.reportDialog.setTitle("Order Report");
                    this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Order Report>"));
                }
                else if (this.reportType.trim().equals("VOR_PO")) {
                    this.reportDialog.getOptionCheckBox().setVisible(true);
                    this.reportDialog.getOptionCheckBox().setText("Include Zero-bal.");
                    this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("VOR Order Report>"));
                    this.reportDialog.setTitle("VOR Order Report");
                }
            }
            else if (this.reportType.trim().equals("BH") || this.reportType.trim().equals("BCH")) {
                // Titles and headers differ between the two types, while the combos, labels and
                // "All" defaults below are shared.
                if (this.reportType.trim().equals("BCH")) {
                    this.reportDialog.setTitle("Bills For Collection");
                    this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Bills For Collection>"));
                }
                else if (this.reportType.trim().equals("BH")) {
                    this.reportDialog.setTitle("Boy Holdings");
                    this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Boy Holdings>"));
                }
                this.reportDialog.getOptionCheckBox().setVisible(false);
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                // Collection boy names fill the first combo and account names the second.
                // submitReport() resolves a boy through getPartyAccount and an account through
                // getMessageByName.
                firstCombo.setItems(DropdownOptions.getCollectionBoyNames(true));
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
                this.reportDialog.getFirstComboLabel().setText("Boy");
                this.reportDialog.getSecondComboLabel().setText("Account");
                this.reportDialog.getSecondCombo().setSelectedText("All");
                this.reportDialog.getFirstCombo().setSelectedText("All");
            }
            else if (this.reportType.trim().equals("GADA")) {
                // This type has no dates: the header, both date fields and their labels are
                // hidden. submitReport() sends only the group, the ledger and the allocations.
                this.reportDialog.getHeaderLabel().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(false);
                this.reportDialog.getToDateField().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Item Group");
                this.reportDialog.getSecondComboLabel().setText("Ledger");
                this.reportDialog.getFromDateLabel().setVisible(false);
                this.reportDialog.getToDateLabel().setVisible(false);
                // Sized to the content panel early. The common resize at the end of the method
                // applies again.
                this.reportDialog.setSize(this.reportDialog.getContentPanel().getSize());
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                firstCombo.setItems(CompletionUiManager.getInstance().getItemGroups(true));
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getNames(AppCache2.getInstance().getLedgers(), true));
                this.reportDialog.getSecondCombo().setSelectedText("All");
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.setTitle("Group Discount Allocation");
            }
            else if (this.reportType.trim().equals("AS")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                // Agents from AppCache2 fill the first combo, and "Sale"/"Purchase" fill the
                // second. submitReport() turns the book type into subtype "S" or "P".
                this.reportDialog.getFirstCombo().setItemList(true, AccountListProvider.getInstance().getNames(AppCache2.getInstance().getAgents(), true));
                this.reportDialog.getSecondCombo().setItems(getAccountTypes());
                this.reportDialog.getFirstComboLabel().setText("Agents");
                this.reportDialog.getSecondComboLabel().setText("Book Type");
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.getSecondCombo().setSelectedText("Sale");
                this.reportDialog.setTitle("Agent Statement");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Agent Statement>"));
            }
            else if (this.reportType.trim().equals("VISIT_REPORT")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                final AccountListProvider accountLookup = AccountListProvider.getInstance();
                UserDirectory.getInstance();
                // User names fill the combo, and submitReport() casts its selected entry to
                // UserInfo. Only this one combo is used, so the second combo and its label are
                // hidden.
                firstCombo.setItemList(true, accountLookup.getUserNames(UserDirectory.getUsers()));
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Users");
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.setTitle("Visit Report");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Visit Report>"));
            }
            else if (this.reportType.trim().equals("ChallanBook")) {
                // Account names fill the first combo and collection boy names the second, both
                // preset to "All". On submit, a named boy is resolved through getPartyAccount.
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
                final LookupField secondCombo = this.reportDialog.getSecondCombo();
                DropdownOptions.getInstance();
                secondCombo.setItems(DropdownOptions.getCollectionBoyNames(true));
                this.reportDialog.getFirstComboLabel().setText("Account");
                this.reportDialog.getSecondComboLabel().setText("Boy");
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.getSecondCombo().setSelectedText("All");
                this.reportDialog.setSize(this.reportDialog.getContentPanel().getSize());
                this.reportDialog.setTitle("Challan " + Translator.getInstance().getLabel("Book"));
                this.reportDialog.setSize(this.reportDialog.getContentPanel().getSize());
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Challan Book>"));
            }
            else if (this.reportType.trim().equals("UAV")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.setTitle("UnAdjusted Voucher");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Unadjusted Voucher>"));
                this.reportDialog.getFirstCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
                final LookupField secondCombo = this.reportDialog.getSecondCombo();
                final ArrayList<String> list2 = new ArrayList<String>();
                list2.add("Journal");
                list2.add("Reciept");
                list2.add("Payment");
                list2.add("Credit Note");
                list2.add("All");
                // These texts must match the voucher type tests in submitReport(). "All" is listed
                // last and preselected.
                secondCombo.setItems(list2);
                this.reportDialog.getFirstComboLabel().setText("Account");
                this.reportDialog.getSecondComboLabel().setText(Translator.getInstance().getLabel("Type"));
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.getSecondCombo().setSelectedText("All");
            }
            else if (this.reportType != null && this.reportType.equals("Order_Rel")) {
                // This type has no dates and shows only the group and item combos. Later,
                // refreshOrderRelation() refills the item list from the chosen group.
                this.reportDialog.getContentPanel().setBorder(AppContext.createTitledBorder("Order Relation Report"));
                this.reportDialog.setTitle("Order Relation Report");
                this.reportDialog.getHeaderLabel().setVisible(false);
                this.reportDialog.getFromDateLabel().setVisible(false);
                this.reportDialog.getToDateLabel().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(false);
                this.reportDialog.getToDateField().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Item Group");
                this.reportDialog.getSecondComboLabel().setText("Item");
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                firstCombo.setItems(CompletionUiManager.getInstance().getItemGroups(true));
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getItemNames(0L, true));
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.getSecondCombo().setSelectedText("All");
            }
            else if (this.reportType != null && this.reportType.equals("Agency_Sup")) {
                // Book labels from AppCache2 and account names fill the combos, and both are
                // preset to "All".
                this.reportDialog.getContentPanel().setBorder(AppContext.createTitledBorder("Agency Supplier Detail"));
                this.reportDialog.setTitle("Agency Supplier Detail Report");
                this.reportDialog.getHeaderLabel().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Book");
                this.reportDialog.getSecondComboLabel().setText("Supplier");
                this.reportDialog.getFirstCombo().loadItems(ClientUtils.collectLabels(AppCache2.getInstance().getBooks(), true), true);
                this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
                this.reportDialog.getFirstCombo().setSelectedText("All");
                this.reportDialog.getSecondCombo().setSelectedText("All");
            }
            else if (this.reportType != null && this.reportType.equals("Modify_Parent_Group")) {
                // Only the group combo and its label stay visible. The second combo, the dates and
                // the header are hidden.
                this.reportDialog.setTitle("www.finsuite.example");
                this.reportDialog.getContentPanel().setBorder(AppContext.createTitledBorder("Modify Parent Group"));
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstCombo().setVisible(true);
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(false);
                this.reportDialog.getToDateField().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(true);
                this.reportDialog.getFirstComboLabel().setText("Group");
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getFromDateLabel().setVisible(false);
                this.reportDialog.getToDateLabel().setVisible(false);
                this.reportDialog.getHeaderLabel().setVisible(false);
                // This requires setSelectedItems() to hold an ItemBalance as its first element, or
                // it throws.
                final String parentName = ((ItemBalance)this.selectedItems.elementAt(0)).getParentName();
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                // The parent group list is built from the current parent's name, taken from the
                // first selected row.
                firstCombo.setItems(ComboListProvider.getParentGroupNames(parentName, false));
                // No group is preselected, so validateSelection on submit forces an explicit
                // choice.
                this.reportDialog.getFirstCombo().setSelectedText(null);
            }
            else if (this.reportType.trim().equals("Target_Report")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("On Basis");
                this.reportDialog.getSecondComboLabel().setText("Account");
                this.reportDialog.getFirstCombo().setItems(getBasisOptions());
                final LookupField secondCombo = this.reportDialog.getSecondCombo();
                final AccountListProvider accountLookup = AccountListProvider.getInstance();
                final Vector<FlagRequest> vector = new Vector<FlagRequest>();
                // Three FlagRequest options are built fresh on each call, and their names fill the
                // combo. submitReport() casts the chosen entry to FlagRequest to read its target
                // type.
                vector.add(new FlagRequest("Accounts Target", "Ledgerwise Target Reporting ", 1L));
                vector.add(new FlagRequest("Item Group Target", "ItemGroupwise Ledgerwise Target Reporting ", 2L));
                vector.add(new FlagRequest("Item Target", "Itemwise Ledgerwise Target Reporting ", 3L));
                secondCombo.setItems(accountLookup.getTargetOptionNames(vector));
                this.reportDialog.setTitle("Target Report");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Target Report>"));
            }
            else if (this.reportType.trim().equals("SET_QUALIFICATION")) {
                // Only the qualification combo remains. The ledgers it applies to come from
                // setSelectedItems(), not from the dialog.
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(false);
                this.reportDialog.getToDateField().setVisible(false);
                this.reportDialog.getFromDateLabel().setVisible(false);
                this.reportDialog.getToDateLabel().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Enter Qualification www.finsuite.example");
                this.reportDialog.getSecondComboLabel().setVisible(false);
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                // The names listed here are looked up on submit as keys of AppCache2's
                // qualification map.
                firstCombo.setItems(ComboListProvider.getQualificationNames());
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.setTitle("Enter Qualification");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Enter Qualification"));
            }
            else if (this.reportType.trim().equals("MATERIAL_HOLDING_REP")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Account");
                this.reportDialog.getSecondComboLabel().setText("Group");
                this.reportDialog.getFirstCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
                final LookupField secondCombo = this.reportDialog.getSecondCombo();
                DropdownOptions.getInstance();
                secondCombo.setItems(ComboListProvider.getLedgerGroups());
                this.reportDialog.getFirstCombo().setSelectedText("All");
                // "Sundry Debtors" is preselected as the group. On submit, any group other than
                // "All" is resolved through getTypeByName.
                this.reportDialog.getSecondCombo().setSelectedText("Sundry Debtors");
                this.reportDialog.setTitle("Material Holding Report");
            }
            else if (this.reportType.equals("STOCK_AUDIT_REPORT") || this.reportType.equals("ADC_STOCK_AUDIT_REPORT")) {
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText() + "Stock Audit Report");
                this.reportDialog.getFromDateLabel().setVisible(true);
                this.reportDialog.getToDateLabel().setVisible(true);
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(true);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Selection");
                // Store names fill the only combo, and no store is preselected here.
                this.reportDialog.getFirstCombo().setItems(DropdownOptions.getInstance().getStoreNames());
                this.reportDialog.setTitle("Stock Audit Report");
            }
            else if (this.reportType.equals("ESI") || this.reportType.equals("PF")) {
                this.reportDialog.getFromDateLabel().setVisible(true);
                this.reportDialog.getToDateLabel().setVisible(true);
                this.reportDialog.getSecondCombo().setVisible(true);
                this.reportDialog.getFirstCombo().setVisible(true);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(true);
                this.reportDialog.getSecondComboLabel().setVisible(true);
                this.reportDialog.getFirstComboLabel().setText("Ledger Group");
                this.reportDialog.getSecondComboLabel().setText("Account");
                final LookupField secondCombo = this.reportDialog.getSecondCombo();
                final AccountListProvider accountLookup = AccountListProvider.getInstance();
                // Accounts from ClientDataCache's account records fill the second combo. On
                // submit, a named account is resolved through getMessageByName.
                secondCombo.setItemList(true, accountLookup.getNames(ClientDataCache.getInstance().getAccountRecords(), true));
                // "All" is appended to the end of the returned list, so it appears last in the
                // combo.
                final ArrayList ledgerGroups = DropdownOptions.getInstance().getLedgerGroupNames();
                ledgerGroups.add("All");
                this.reportDialog.getFirstCombo().setItems(ledgerGroups);
                if (reportType.equals("ESI")) {
                    this.reportDialog.setTitle("ESI Report");
                    this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText() + "ESI Report >");
                }
                else {
                    this.reportDialog.setTitle("PF Report");
                    this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText() + "PF Report >");
                }
            }
            else if (reportType.trim().equals("Audit_Gst_Invoices")) {
                // "Audit_Gst_Invoices" shows only the two dates.
                this.reportDialog.getFromDateLabel().setVisible(true);
                this.reportDialog.getToDateLabel().setVisible(true);
                this.reportDialog.getFromDateField().setVisible(true);
                this.reportDialog.getToDateField().setVisible(true);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
            }
            else if (reportType.trim().equals("GEN_GST_TIC04")) {
                // No dates are shown. The return year and period combos are all that submit reads.
                this.reportDialog.getFromDateLabel().setVisible(false);
                this.reportDialog.getToDateLabel().setVisible(false);
                this.reportDialog.getFromDateField().setVisible(false);
                this.reportDialog.getToDateField().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setText("Return Year");
                this.reportDialog.getSecondComboLabel().setText("Return Period");
                this.reportDialog.getFirstComboLabel().setVisible(true);
                this.reportDialog.getSecondComboLabel().setVisible(true);
                // The header text is replaced whole rather than appended.
                this.reportDialog.getHeaderLabel().setText("Select Period for < Return Year >");
                final Date date = new Date();
                final LookupField firstCombo = this.reportDialog.getFirstCombo();
                DropdownOptions.getInstance();
                firstCombo.setItems(ComboListProvider.getYears());
                // Date.getYear() counts from 1900, so adding 1900 selects the current calendar
                // year.
                this.reportDialog.getFirstCombo().setSelectedText(date.getYear() + 1900 + "");
                final LookupField secondCombo = this.reportDialog.getSecondCombo();
                DropdownOptions.getInstance();
                final ArrayList<String> list3 = new ArrayList<String>();
                list3.add("Jan-Mar");
                list3.add("Apr-Jun");
                list3.add("July-Sep");
                list3.add("Oct-Dec");
                // Listed in calendar order. submitReport() maps each label to its code, so the
                // texts, "July-Sep" included, must stay as written.
                secondCombo.setItems(list3);
                this.reportDialog.getFirstCombo().setVisible(true);
                this.reportDialog.getSecondCombo().setVisible(true);
            }
            else if (this.reportType.trim().equals("stockAnalysisBillWise")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                // Single-date mode as for "DSR", although the request still takes both dates.
                this.reportDialog.getFromDateField().setSingleDateMode(true);
                this.reportDialog.setTitle("Stock Analysis Bill Wise Report");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Stock Analysis Bill Wise Report>"));
            }
            else if (this.reportType.trim().equals("Periodic_Entry")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getFromDateField().setSingleDateMode(true);
                // This type shows only dates. On submit, the ledger, period and entry type come
                // from setEntry().
                this.reportDialog.setTitle("Periodic Entry Details Dialog");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Periodic Entry Details Dialog >"));
            }
            else if (this.reportType.trim().equals("GRI")) {
                this.reportDialog.getOptionCheckBox().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                this.reportDialog.getFromDateField().setSingleDateMode(true);
                this.reportDialog.setTitle("Goods Received Information Dialog");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Goods Received Information Dialog >"));
                // Besides the title and header, this type also sets a panel title.
                this.reportDialog.setPanelTitle("Goods Received Information ");
            }
            else if (this.reportType.trim().equals("ITEM_TRACK_SHELF_LBH")) {
                this.reportDialog.getHeaderLabel().setText("Open Item Track");
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                // The from date becomes editable by typing, as for "OrderReport" and "VOR_PO". The
                // reset at the top of this method does not turn that back off.
                this.reportDialog.getFromDateField().dateEditor.setEditable(true);
                this.reportDialog.getToDateField().setVisible(true);
                // The to date is set to today, and its field stays visible while its label is
                // hidden. Both dates go to the item track on submit.
                this.reportDialog.getToDateField().setDate(new Date());
                this.reportDialog.getToDateLabel().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
            }
            else if (this.reportType.trim().equals("ITS_MISMATCH")) {
                this.reportDialog.getHeaderLabel().setVisible(false);
                this.reportDialog.setTitle("www.finsuite.example");
                this.reportDialog.setPanelTitle("ITS Mismatch");
                this.reportDialog.getFirstCombo().setVisible(false);
                this.reportDialog.getSecondCombo().setVisible(false);
                // Both option panels are hidden here, and the reset at the top shows them again
                // for the next type.
                this.reportDialog.getFirstOptionPanel().setVisible(false);
                this.reportDialog.getFirstComboLabel().setVisible(false);
                this.reportDialog.getSecondComboLabel().setVisible(false);
                this.reportDialog.getSecondOptionPanel().setVisible(false);
                this.reportDialog.getOptionCheckBox().setVisible(false);
            }
            else {
                // Unknown report types leave the dialog size untouched
                return;
            }
        }
        else {
            // Shared layout for "SO" and "PO": customers and the items of group 0, both set to
            // "All", and an unticked zero-balance checkbox.
            if (this.reportType.trim().equals("SO")) {
                this.reportDialog.setTitle("Sale Order Report");
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Sale Order Report>"));
            }
            else if (this.reportType.trim().equals("PO")) {
                this.reportDialog.getHeaderLabel().setText(this.reportDialog.getHeaderLabel().getText().concat("Purchase Order Report>"));
                this.reportDialog.setTitle("Purchase Order Report");
            }
            this.reportDialog.getFirstCombo().setItemList(true, AccountListProvider.getInstance().getAccountNames(true));
            this.reportDialog.getSecondCombo().setItemList(true, AccountListProvider.getInstance().getItemNames(0L, true));
            this.reportDialog.getFirstComboLabel().setText("Customer");
            this.reportDialog.getFirstCombo().setSelectedText("All");
            this.reportDialog.getSecondCombo().setSelectedText("All");
            this.reportDialog.getOptionCheckBox().setVisible(true);
            this.reportDialog.getOptionCheckBox().setText("Include Zero-bal.");
            this.reportDialog.getOptionCheckBox().setSelected(false);
        }
        // Sized to the content panel, then packed, so hidden widgets do not leave gaps.
        this.reportDialog.setSize(this.reportDialog.getContentPanel().getSize());
        this.reportDialog.pack();
    }
    
    /**
     * These labels must match the strings compared in the "CIR" branch of submitReport().
     */
    private static ArrayList getBasisOptions() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("On Sale");
        list.add("On Purchase");
        list.add("On Journal Invoice");
        return list;
    }
    
    /**
     * "Sale" and "Purchase" are compared literally in the "Lost_Sales" and "AS" branches.
     */
    private static ArrayList getAccountTypes() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("Sale");
        list.add("Purchase");
        return list;
    }
    
    /**
     * Some report types read this list: "Modify_Parent_Group" in showReport(), and
     * "SET_QUALIFICATION", "GEN_GST_TIC04" and "ITEM_TRACK_SHELF_LBH" in submitReport(). It must
     * be set before those run.
     */
    public final void setSelectedItems(final Vector selectedItems) {
        this.selectedItems = selectedItems;
    }
    
    public final void setSelectionFlag(final boolean selectionFlag) {
        // Read only by the "GEN_GST_TIC04" submit, and not reset between reports.
        this.selectionFlag = selectionFlag;
    }
    
    /**
     * Read only by "Periodic_Entry", which sends a request only when this is a PeriodicEntry.
     */
    public final void setEntry(final Message entry) {
        this.entry = entry;
    }
    
    /**
     * Must be non-null before an "ITEM_TRACK_SHELF_LBH" submit, which unboxes it.
     */
    public final void setSelectedId(final Long selectedId) {
        this.selectedId = selectedId;
    }
}
