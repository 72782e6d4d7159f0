/*
 * Drives one reusable ActionDialog, made of a lookup field and a free-text value field, for many
 * unrelated actions chosen by a string key. Callers hand over context through the setters (rows in
 * items, lookup options, replace targets, user tables, the selected user, a bank statement
 * handler) and then set the action. setAction relabels the dialog, shows or hides each field,
 * loads options and pre-fills values, and for several actions it reads that context. When the user
 * confirms, okAction checks the input for the current action and then submits a request through
 * ClientDataCache, edits the caller's objects in place, or pushes the value into an open top
 * component. One controller is shared through a static instance that getInstance creates on demand
 * and that is cleared when the dialog closes.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.BankStatementHandler;
import com.as.client.asui.common.BarcodePrinter;
import com.as.client.asui.common.ChequeBookManager;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ItemGroupManager;
import com.as.client.asui.common.ServerRequests;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.InvoiceLine;
import com.as.common.SaleItem;
import com.as.common.ItemStyle;
import com.as.common.ItemCategory;
import com.as.common.messages.UserInfo;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.BarcodeSetting;
import com.as.common.messages.ChequeBook;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.HotelRequest;
import com.as.common.messages.Item;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.MobileNumberMessage;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.PurchaseLine;
import com.as.common.messages.ReasonMessage;
import com.as.common.messages.SmsRequest;
import com.as.common.messages.crm.FaqEntry;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.DialogOwner;
import com.as.interfaces.LookupModel;
import com.as.interfaces.LookupSelectionListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 * The constructor passes this object to ActionDialog as its owner. okAction, getAction,
 * onDialogClosed and lookupValueSelected are the overridden callbacks of the two interfaces, so
 * they are the entry points the dialog side uses.
 */
public final class ActionDialogController implements DialogOwner, LookupSelectionListener {

    /**
     * Shared controller handed out by getInstance. While it is null, the next getInstance builds a
     * new controller, and with it a new dialog. onDialogClosed resets it, and so does the UPCADOB
     * branch of okAction after it disposes the dialog.
     */
    private static ActionDialogController instance;
    /**
     * Built once per controller. Every action reuses the same labels, lookup field and value
     * field, and nothing resets them between layouts. Each setAction branch therefore sets
     * visibility and text itself, and anything a branch leaves untouched keeps the state from the
     * previous action.
     */
    private final com.as.client.asui.commonUI.ActionDialog dialog;
    /**
     * Key set by setAction that selects the branch in okAction, setAction and lookupValueSelected.
     * Most comparisons call trim() first, so surrounding spaces still match there. Comparisons
     * done with plain equals need an exact match.
     */
    private String action;
    /**
     * Rows the action works on, stored as given. The element type depends on the action:
     * PurchaseLine for the barcode actions, MobileNumberMessage for UPDATE_MOB_NUM, BarcodeItem
     * for ENTER_DISCOUNT, SaleItem or InvoiceLine for the collection-boy and reason actions,
     * UserInfo for the CRM user actions, FaqEntry for the FAQ actions, Item for Item_Group,
     * BarcodeLine for changeBarcodeAction and ItemGroup for HOTEL_CHECK_LIST_BOY. An element of
     * another type fails with ClassCastException at the cast.
     */
    private Vector items;
    /**
     * Lookup options supplied by the caller. Only the cheque-book layouts and the
     * PrintImageNosAction layout in setAction read it.
     */
    private ArrayList options;
    /**
     * ChequeFieldMessage rows whose "#"-separated codes the Replace Item, Replace Type and Replace
     * Style branches rewrite in place. For BARCODE_SET the same vector is passed on to
     * BarcodePrinter.
     */
    private Vector targets;
    /**
     * Single message the action applies to. REPLACE_TYPE casts it to EntriesMessage and
     * Change_Type casts it to BarcodeItem, so the caller must set the matching type.
     */
    private com.as.common.Message replaceSource;
    /**
     * Name of the user who receives copied settings in USER_SETTING_COPY; it is the key into
     * userSettings. setAction resets it to "", so setSelectedUser has to be called after
     * setAction, not before.
     */
    private String selectedUser = "";
    /**
     * Accumulated "; "-separated user names for ATTACH_MULTI_USER, extended by lookupValueSelected
     * and read by okAction. setAction does not reset it, so it lives as long as this controller
     * does.
     */
    private String multiUserText = "";
    /**
     * Receives the chosen ledger account for IMPORT_BANK_STATEMENT. showFor sets it; if showFor
     * was not called first, it is still null when okAction reaches that branch.
     */
    private BankStatementHandler bankStatementHandler;
    private final com.as.client.asui.common.ClientDataCache context;
    private final com.as.client.asui.common.ValueFormatter amountFormatter;
    /**
     * User records keyed by user name for USER_SETTING_COPY. While it is null, buildUserList
     * returns an empty list and okAction refuses the copy.
     */
    private Map<String, PendingRequest> userSettings;

    /**
     * Returns the shared controller, building one on first use. Building it also shows the dialog
     * through the constructor, so the caller then sets context and the action on a dialog that is
     * already visible.
     */
    public static ActionDialogController getInstance() {
        if (instance == null) {
            instance = new ActionDialogController();
        }
        return instance;
    }

    /**
     * Public, so a caller can also create a controller that is not stored in instance. Such a
     * controller owns its own dialog, but onDialogClosed still clears the shared field.
     */
    public ActionDialogController() {
        dialog = new com.as.client.asui.commonUI.ActionDialog(this);
        context = ClientDataCache.getInstance();
        // amountFormatter is taken once here. The export-rate branches in okAction call
        // getMenuState() again instead of using this field.
        amountFormatter = context.getMenuState();
        // Centres the dialog using its size at construction time. Later pack() calls in setAction
        // resize it without centring it again.
        dialog.setLocation(com.as.client.asui.common.ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    /**
     * Checks the current action in order. BARCODE_SET, MODIFY_REMARKS and the failing
     * ATTACH_BARCODE case are handled by separate ifs, and a long if/else-if chain follows.
     * Branches that end in return do all their own work. Branches that do not return fall through
     * to the shared tail at the end, which calls saveBarcodeChange and closes the dialog.
     * saveBarcodeChange only acts for BARCODE_SET, ATTACH_BARCODE and BARCODE_RENAME.
     */
    @Override
    public final void okAction() {
        // Only ATTACH_BARCODE with a name that findItemByName cannot resolve stops here. A
        // resolvable name matches none of the later branches and reaches saveBarcodeChange at the
        // tail, where the same lookup supplies the setting id. This check guarantees that lookup
        // is not null there.
        if (action != null && action.equals("ATTACH_BARCODE")
                && com.as.client.asui.common.ItemLookupHelper.getInstance().findItemByName(dialog.getLookupField().getSelectedText()) == null) {
            com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Select Barcode option.");
            dialog.getLookupField().requestFocus();
            return;
        }
        // The checks run in order: a setting is chosen, the piece count is not blank, then the
        // count is parsed with ValueFormatter.toDecimal and compared. The first failing check
        // shows its message, moves focus to the field at fault and leaves the dialog open.
        if (action != null && action.equals("BARCODE_SET")) {
            if (dialog.getLookupField().getSelectedText().trim().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Select setting option.");
                dialog.getLookupField().requestFocus();
                return;
            }
            if (dialog.getValueField().getText().trim().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Specified No of Pcs.");
                dialog.getValueField().requestFocus();
                return;
            }
            // Only non-blank text reaches this parse. A count for which compareAmounts returns 0
            // or less stops here with the "valid No of Pcs" message.
            if (com.as.client.asui.common.ValueFormatter.compareAmounts(com.as.client.asui.common.ValueFormatter.toDecimal(dialog.getValueField().getText().trim()), null) <= 0) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Enter the valid No of Pcs.");
                dialog.getValueField().requestFocus();
                return;
            }
            if (dialog.getLookupField().getSelectedText().trim().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Select Barcode option.");
                dialog.getLookupField().requestFocus();
                return;
            }
            // saveBarcodeChange reads the value field again for the piece count and prints items
            // together with targets. The return skips the tail, so the labels are printed once.
            saveBarcodeChange(dialog.getLookupField().getSelectedText(), action);
            dialog.closeDialog();
            return;
        }
        // All rows in items go out in one AsstRemarksMessage with the untrimmed remarks text, in
        // module ASTM. A text made only of spaces is refused by the trimmed check.
        if (action != null && action.equals("MODIFY_REMARKS")) {
            if (dialog.getValueField().getText().trim().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Enter Remarks First");
                dialog.getValueField().requestFocus();
                return;
            }
            com.as.common.messages.AsstRemarksMessage remarksMsg = new com.as.common.messages.AsstRemarksMessage();
            remarksMsg.setItems(items);
            remarksMsg.setRemarks(dialog.getValueField().getText());
            remarksMsg.setModuleName("ASTM");
            remarksMsg.setRequestType("UPDATE_ASST_SLIP_REMARKS");
            context.submitRequest(remarksMsg);
            dialog.closeDialog();
            return;
        }
        // This branch only checks that a name was entered. It does not return, so control leaves
        // the chain and saveBarcodeChange at the tail sends RENAME_BARCODE_SET with the trimmed
        // name.
        if (action != null && action.equals("BARCODE_RENAME")) {
            if (dialog.getValueField().getText().trim().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Enter New Barcode Name");
                dialog.getValueField().requestFocus();
                return;
            }
        } else if (action != null && action.equals("UPCADOB")) {
            if (dialog.getValueField().getText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Days Can not Empty");
                dialog.getValueField().requestFocus();
                return;
            }
            final SmsRequest smsreq = new SmsRequest();
            try {
                smsreq.setDays(Integer.parseInt(dialog.getValueField().getText()));
            } catch (Exception ex) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Enter valid Days");
                dialog.getValueField().requestFocus();
                return;
            }
            // The raw text is saved under Value_Save only after it parsed as an int, and setAction
            // uses it to pre-fill the field the next time UPCADOB opens.
            SettingsStore.getInstance().storeTableBundleValue(
                    SettingsStore.getInstance().loadTableBundle(),
                    dialog.getValueField().getText(), "Value_Save");
            // Reuses the report component already registered under this name. If there is none, it
            // creates one and sets the report type. The SmsRequest carrying the day count is then
            // handed over as its response.
            AsuiReportPanelTopComponent CBReport = (AsuiReportPanelTopComponent) context.getComponent("Upcoming Anvy/DOB Report");
            if (CBReport == null) {
                CBReport = new AsuiReportPanelTopComponent();
                CBReport.setReportType("Upcoming Anvy/DOB Report");
            }
            CBReport.open();
            CBReport.setResponse(smsreq);
            CBReport.requestActive();
            // Disposes the dialog directly instead of calling closeDialog and clears the shared
            // instance here, so the next getInstance builds a fresh controller and dialog.
            dialog.dispose();
            instance = null;
            return;
        } else if (action.trim().equals("UPDATE_MOB_NUM")) {
            MobileNumberMessage numberMessage = (MobileNumberMessage) items.elementAt(0);
            numberMessage.setNumber(dialog.getValueField().getText());
            numberMessage.setMsg_key("UPDATE_INVALID_MOBILE");
            numberMessage.setModuleName("CORD");
            context.submitRequest(numberMessage);
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("Export Rate")) {
            SalesTopComponent stc = SalesTopComponent.findInstance();
            BigDecimal amount = context.getMenuState().parseDecimal(dialog.getValueField().getText());
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                com.as.client.asui.common.MessageDialogs.showError(dialog, "Kindly Specify Rate.. \n Rate Can't be Zero");
                dialog.getValueField().requestFocus();
                return;
            }
            // The currency is the lookup text as typed or selected. The sales component receives
            // it together with the rate.
            stc.setExportCurrencyRate(dialog.getLookupField().getSelectedText(), context.getMenuState().parseDecimal(dialog.getValueField().getText()));
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("Export_Rate_from_Pur")) {
            PurchaseTopComponent ptc = PurchaseTopComponent.findInstance();
            BigDecimal amount = context.getMenuState().parseDecimal(dialog.getValueField().getText());
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                com.as.client.asui.common.MessageDialogs.showError(dialog, "Kindly Specify Rate.. \n Rate Can't be Zero");
                dialog.getValueField().requestFocus();
                return;
            }
            ptc.setExportCurrencyRate(dialog.getLookupField().getSelectedText(), context.getMenuState().parseDecimal(dialog.getValueField().getText()));
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("Export_Rate_jInvoice") || action.trim().equals("Export_Rate_jSale")) {
            BigDecimal amount = context.getMenuState().parseDecimal(dialog.getValueField().getText());
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                com.as.client.asui.common.MessageDialogs.showError(dialog, "Kindly Specify Rate.. \n Rate Can't be Zero");
                dialog.getValueField().requestFocus();
                return;
            }
            if (action.trim().equals("Export_Rate_jInvoice")) {
                JournalInvoiceTopComponent jict = JournalInvoiceTopComponent.findInstance();
                jict.setExportCurrencyRate(dialog.getLookupField().getSelectedText(), context.getMenuState().parseDecimal(dialog.getValueField().getText()));
            } else {
                JournalSaleInvoiceTopComponent jict = JournalSaleInvoiceTopComponent.findInstance();
                jict.setExportCurrencyRate(dialog.getLookupField().getSelectedText(), context.getMenuState().parseDecimal(dialog.getValueField().getText()));
            }
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("Item_Group")) {
            if (dialog.getLookupField().getSelectedText().trim().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Select Item Group First.");
                dialog.getLookupField().requestFocus();
                return;
            }
            ItemGroupManager manager = ItemGroupManager.getInstance();
            manager.selectGroup(dialog.getLookupField().getSelectedText());
        } else if (action.trim().equals("changeBarcodeAction")) {
            if (dialog.getLookupField().getSelectedText().trim().length() == 0) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Select Barcode First.");
                dialog.getLookupField().requestFocus();
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                com.as.common.BarcodeLine join = (com.as.common.BarcodeLine) items.elementAt(i);
                join.setBarcodeName(dialog.getLookupField().getSelectedText());
                com.as.client.asui.common.ItemLookupHelper.getInstance();
                BarCodeConfigMessage item1 = com.as.client.asui.common.ItemLookupHelper.findItemByName(join.getBarcodeName());
                if (item1 != null) {
                    join.setBarcodeId(item1.getId());
                }
            }
            com.as.client.asui.common.OrderHelper.getInstance().refresh();
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("ENTER_DISCOUNT")) {
            if (dialog.getValueField().getText().trim().length() == 0) {
                com.as.client.asui.common.MessageDialogs.showInfo(context.getFrame(), "Enter Value First.");
                dialog.getValueField().requestFocus();
                dialog.getValueField().selectAll();
                return;
            }
            // If items is empty, elementAt(0) throws ArrayIndexOutOfBoundsException, so the caller
            // must supply at least one row.
            com.as.common.BarcodeItem bi = (com.as.common.BarcodeItem) items.elementAt(0);
            com.as.common.admin.DiscountRequest discRequest = new com.as.common.admin.DiscountRequest();
            if (bi != null) {
                discRequest.setItemCode(bi.getItemCode());
                discRequest.setItemName(bi.getItemName());
                discRequest.setRate(com.as.client.asui.common.ValueFormatter.toDecimal(bi.getRateText()));
            }
            discRequest.setAmount(amountFormatter.parseDecimal(dialog.getValueField().getText()));
            discRequest.setType("DISCOUNT");
            discRequest.setKind(1);
            discRequest.setUserName("DISCOUNT");
            discRequest.setOldName(context.getName2());
            discRequest.setModuleName("CORD");
            discRequest.setMsg_key("ADD_INV_DISC");
            context.submitRequest(discRequest);
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("TypeRemarks") || action.trim().equals("StyleRemarks")) {
            MessageRequest request = new MessageRequest();
            if (action.trim().equals("TypeRemarks")) {
                request.setRequestType("MODIFY_TYPE_REMARKS");
            } else {
                request.setRequestType("MODIFY_STYLE_REMARKS");
            }
            request.setText(dialog.getValueField().getText());
            request.setItems(items);
            context.submitRequest(request);
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("Change_Type")) {
            com.as.common.BarcodeItem bi = (com.as.common.BarcodeItem) replaceSource;
            // The options are "0: Text Area" and "1: Table". Codes of zero and above are accepted,
            // anything else gives the drop-down error.
            int flag = dialog.getLookupField().getSelectedCode();
            if (flag >= 0) {
                // The request carries the chosen code and the item name of the BarcodeItem from
                // setComponent, under MODIFY_IPD_DATA in module HOTEL.
                HotelRequest roomBooking = new HotelRequest();
                roomBooking.setFlag_id(flag);
                roomBooking.setItemCode(bi.getItemName());
                roomBooking.setMsg_key("MODIFY_IPD_DATA");
                roomBooking.setModuleName("HOTEL");
                context.submitRequest(roomBooking);
                dialog.closeDialog();
                return;
            } else {
                // The error has no parent component. The dialog stays open so the user can pick
                // again.
                com.as.client.asui.common.MessageDialogs.showError(null, "Select the Option from Drop Down");
                return;
            }
        } else if (action.trim().equals("ModifyCollectionBoy") || action.trim().equals("saleRet_modifyCollectionBoy")) {
            ItemRate rate = (ItemRate) context.getCollectionBoys().get(dialog.getLookupField().getSelectedText());
            if (rate == null) {
                com.as.client.asui.common.MessageDialogs.showInfo(dialog, "Please select a valid collection boy");
                dialog.getLookupField().textField.requestFocus();
                return;
            }
            if (action.trim().equals("ModifyCollectionBoy")) {
                for (SaleItem item : (Vector<SaleItem>) this.items) {
                    item.setCollectionBoy(rate.getCode());
                }
                SalesTopComponent stc = SalesTopComponent.findInstance();
                stc.setInfo(null, null, "ModifyBundleNo");
            } else {
                for (InvoiceLine invoiceLine : (Vector<InvoiceLine>) this.items) {
                    invoiceLine.setCollectionBoy(rate.getCode());
                }
                SaleReturnTopComponent ptc = SaleReturnTopComponent.findInstance();
                ptc.setDetailsInfo(null, "ModifyTaxes");
            }
            dialog.closeDialog();
            return;
        } else if (action != null && action.equals("Cheque_BookReceipt") || action.equals("Cheque_BookPay")) // Sends the selected cheque book to the server for payments and receipts
        {
            // The name must be non-empty and must resolve through
            // ChequeBookManager.findChequeBook. Only the book's id is sent, with the key
            // CHQ_ISSUE_REC for receipts or CHQ_ISSUE_PAY for payments.
            if (dialog.getLookupField().getSelectedText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid Cheque Book");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            ChequeBookManager.getInstance();
            ChequeBook currentChequeBook = ChequeBookManager.findChequeBook(dialog.getLookupField().getSelectedText());
            if (currentChequeBook == null) {
                com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select valid Cheque Book");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            if (action.equals("Cheque_BookReceipt")) {
                ServerRequests.getInstance().sendKeyedRequest(currentChequeBook.getId(), "CHQ_ISSUE_REC");
            } else {
                ServerRequests.getInstance().sendKeyedRequest(currentChequeBook.getId(), "CHQ_ISSUE_PAY");
            }
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("REPLACE_TYPE")) {
            if (dialog.getLookupField().getSelectedText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select valid entry");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            if (replaceSource != null) {
                com.as.common.messages.EntriesMessage message = (com.as.common.messages.EntriesMessage) replaceSource;
                for (int i = 0; i < message.getEntries().size(); i++) {
                    ((ChequeFieldMessage) message.getEntries().elementAt(i)).setValue(dialog.getLookupField().getSelectedText());
                }
            }
            com.as.client.asui.common.ItemReplaceDialog importFromExcelDialog = com.as.client.asui.common.ItemReplaceDialog.getInstance((com.as.client.asui.common.DialogParent) null);
            importFromExcelDialog.show();
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("Replace Item")
                || action.trim().equals("Replace Type")
                || action.trim().equals("Replace Style")) {
            switch (action.trim()) {
                case "Replace Item": {
                    // Items are looked up in context.getItemsByCode(), types in getLinesByCode()
                    // and styles in getGroupsByCode(), each keyed by the selected text. An empty
                    // text or a missing entry keeps the dialog open with an error.
                    Item found1 = (Item) context.getItemsByCode().get(dialog.getLookupField().getSelectedText());
                    if (dialog.getLookupField().getSelectedText().isEmpty() || found1 == null) {
                        com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select valid Item");
                        dialog.getLookupField().textField.requestFocus();
                        dialog.getLookupField().textField.selectAll();
                        return;
                    }
                    if (this.targets != null) {
                        for (int i = 0; i < this.targets.size(); i++) {
                            ChequeFieldMessage message = (ChequeFieldMessage) this.targets.elementAt(i);
                            String[] split = message.getCodes().split("#");
                            split[0] = String.valueOf(found1.getCode());
                            message.setCodes(split[0] + "#" + split[1] + "#" + split[2]);
                        }
                    }
                    break;
                }
                case "Replace Type": {
                    ItemCategory found = context.getLinesByCode().get(dialog.getLookupField().getSelectedText());
                    if (dialog.getLookupField().getSelectedText().isEmpty() || found == null) {
                        com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select valid Type");
                        dialog.getLookupField().textField.requestFocus();
                        dialog.getLookupField().textField.selectAll();
                        return;
                    }
                    if (this.targets != null) {
                        for (int i = 0; i < this.targets.size(); i++) {
                            ChequeFieldMessage message = (ChequeFieldMessage) this.targets.elementAt(i);
                            String[] split = message.getCodes().split("#");
                            split[1] = String.valueOf(found.getCode());
                            message.setCodes(split[0] + "#" + split[1] + "#" + split[2]);
                        }
                    }
                    break;
                }
                case "Replace Style": {
                    ItemStyle found = context.getGroupsByCode().get(dialog.getLookupField().getSelectedText());
                    if (dialog.getLookupField().getSelectedText().isEmpty() || found == null) {
                        com.as.client.asui.common.MessageDialogs.showError(dialog, "Please select valid Style");
                        dialog.getLookupField().textField.requestFocus();
                        dialog.getLookupField().textField.selectAll();
                        return;
                    }
                    if (this.targets != null) {
                        for (int i = 0; i < this.targets.size(); i++) {
                            ChequeFieldMessage message = (ChequeFieldMessage) this.targets.elementAt(i);
                            String[] split = message.getCodes().split("#");
                            split[2] = String.valueOf(found.getCode());
                            message.setCodes(split[0] + "#" + split[1] + "#" + split[2]);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // The import dialog is refreshed after the targets change. This branch has no return,
            // so the tail still runs, and saveBarcodeChange does nothing for these actions.
            com.as.client.asui.common.BarcodeImportDialog.getInstance((com.as.client.asui.common.DialogParent) null).refresh();
        } else if (action.trim().equals("saleRet_modifyReason")) {
            // The lookup's selected object is the ReasonMessage itself. Its reason code is stamped
            // on every InvoiceLine, and the sale-return component is asked to refresh.
            ReasonMessage rate = (ReasonMessage) dialog.getLookupField().getSelectedValue();
            if (rate == null) {
                com.as.client.asui.common.MessageDialogs.showInfo(dialog, "Please select a valid Reason");
                dialog.getLookupField().textField.requestFocus();
                return;
            }
            for (InvoiceLine invoiceLine : (Vector<InvoiceLine>) this.items) {
                invoiceLine.setReason(rate.getReasonCode());
            }
            SaleReturnTopComponent ptc = SaleReturnTopComponent.findInstance();
            ptc.setDetailsInfo(null, "ModifyTaxes");
            dialog.closeDialog();
            return;
        } else if (action.trim().equals("USER_SETTING_COPY")) {
            if (userSettings == null || items == null) {
                com.as.client.asui.common.MessageDialogs.showInfo(dialog, "Please select a valid User");
                return;
            }
            if (dialog.getLookupField().getSelectedText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showInfo(dialog, "Please select a valid User");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            PendingRequest targetUser = userSettings.get(selectedUser.trim());
            if (targetUser == null) {
                com.as.client.asui.common.MessageDialogs.showInfo(dialog, "Please select a valid User");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            PendingRequest userInfo = null;
            // If USER_MASTER_SETT is not cached, nothing is sent, but the dialog still closes
            // below.
            Hashtable temp = (Hashtable) ClientDataCache.getInstance().getCached("USER_MASTER_SETT");
            if (temp != null) {
                userInfo = (PendingRequest) temp.get(dialog.getLookupField().getSelectedText());
                if (userInfo == null || temp.get(userInfo.getParentUserName()) == null) {
                    com.as.client.asui.common.MessageDialogs.showInfo(dialog, "Please select a valid User");
                    dialog.getLookupField().textField.requestFocus();
                    return;
                }

                // The receiver takes the parent's settings object, a timestamp of 0 and the modify
                // flag, and is submitted. If items (the permissions from setPermissions) is
                // non-empty, they follow in an ItemEntry tagged with the source user's id.
                targetUser.setSettings(((PendingRequest) temp.get(userInfo.getParentUserName())).getSettings());
                targetUser.setTimestamp(0L);
                targetUser.setModifyRequest(true);
                context.submitRequest(targetUser);

                if (!items.isEmpty()) {
                    ItemEntry msg = new ItemEntry();
                    msg.setItems(items);
                    msg.setRequestType("MOD");
                    msg.setFormName("frm");
                    msg.setUserId(userInfo.getUserId());
                    msg.setGroupId(5001);
                    context.submitRequest(msg);
                }
            }
            dialog.closeDialog();
            // The cached USER_MASTER_SETT table is removed on every path that gets this far,
            // including the path with no table.
            ClientDataCache.getInstance().remove("USER_MASTER_SETT");
            return;

        } else if (action != null && action.equals("MODIFY_CALLER_COMMENT")) {
            // The check reads the value field, which is also the value sent.
            // An empty comment field is rejected.
            if (dialog.getValueField().getText().trim().equals("")) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please enter valid comment");
                dialog.getValueField().requestFocus();
                return;
            }
            MessageRequest request = new MessageRequest();
            request.setRequestType("MODIFY_CALLER_COMMENT");
            request.setModuleName("CRM");
            request.setText(dialog.getValueField().getText());
            // The user id comes from the first UserInfo in items, so items must hold at least one
            // UserInfo.
            request.setUserId(((UserInfo) items.get(0)).getId());
            context.submitRequest(request);
            dialog.closeDialog();
            return;
        } else if (action.equals("ATTACH_USERNAME")) {

            if (dialog.getLookupField().getSelectedText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid User");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            // The lookup's selected object is the ChequeFieldMessage record of the chosen user.
            // Its id travels in OldName, and the value field supplies the name text.
            ChequeFieldMessage chequeField = (ChequeFieldMessage) dialog.getLookupField().getSelectedValue();
            if (chequeField == null) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid User");
                dialog.getLookupField().textField.requestFocus();
                return;
            }
            UserInfo info = (UserInfo) items.get(0);
            MessageRequest request = new MessageRequest();
            request.setRequestType("ATTACH_USERNAME");
            request.setModuleName("CRM");
            request.setOldName(String.valueOf(chequeField.getId()));
            request.setText(dialog.getValueField().getText());
            request.setUserId(info.getId());
            // The phone number is sent as a long reference id. Spaces, '+' and other non-digits
            // are dropped before it is parsed; a user without a phone number is refused.
            String phone = info.getPhoneNumber() == null ? "" : info.getPhoneNumber().replaceAll("[^0-9]", "");
            if (phone.isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Phone number of the user is not valid.");
                return;
            }
            // For example, "+1 (555) 010-2030" becomes "15550102030". A digit string too large for
            // a long, such as one longer than 19 digits, makes parseLong throw
            // NumberFormatException, which this branch does not catch.
            request.setRefId(Long.parseLong(phone));
            context.submitRequest(request);
            dialog.closeDialog();
            return;

        } else if (action.equals("ATTACH_MULTI_USER")) {

            if (dialog.getLookupField().getSelectedText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid User");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }

            // The field text replaces multiUserText when they differ other than by case. Names
            // typed or edited by hand therefore win over what lookupValueSelected accumulated.
            String selectedLookUpContent = dialog.getLookupField().textField.getText();
            if (!selectedLookUpContent.equalsIgnoreCase(multiUserText)) {
                multiUserText = selectedLookUpContent;
            }

            // Names are split on ";", trimmed, and blank ones dropped. A HashSet removes
            // duplicates, so "a; b; a; " yields {a, b}. Iteration order of the set is not
            // specified, so the ids may come out in a different order than the names were entered.
            Set<String> uniqueNames = new HashSet<>();
            for (String userName : multiUserText.split(";")) {
                if (!userName.trim().equals("")) {
                    uniqueNames.add(userName.trim());
                }
            }

            String idsString = "";
            for (String userName : uniqueNames) {
                // Each name is written back into the lookup text field so that getSelectedValue
                // resolves it to its record. After the loop the field holds only the last name. A
                // name that resolves to nothing shows an error and nothing is sent.
                dialog.getLookupField().textField.setText(userName);
                ChequeFieldMessage chequeField = (ChequeFieldMessage) dialog.getLookupField().getSelectedValue();
                if (chequeField == null) {
                    // The full multi-name text is put back before the error so the user can
                    // correct it. Without this, the field would show only the failing name.
                    dialog.getLookupField().textField.setText(multiUserText);
                    com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid User");
                    dialog.getLookupField().textField.requestFocus();
                    return;
                }
                // Each id is followed by ";". For example, ids 5 and 9 give "5;9;", including the
                // trailing separator.
                idsString = idsString + String.valueOf(chequeField.getId()) + ";";

            }

            MessageRequest request = new MessageRequest();
            request.setRequestType("ATTACH_MULTI_USER");
            request.setModuleName("CRM");
            request.setOldName(idsString);
            request.setUserId(((UserInfo) items.get(0)).getId());
            context.submitRequest(request);

            dialog.closeDialog();
            return;
        } else if (action.equals("ADD_CALLER_CONTACT")) {

            if (dialog.getLookupField().getSelectedText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid User");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            // Same selection rule as ATTACH_USERNAME. Here the whole items vector travels with the
            // request, and the phone comes from the first FaqEntry's contact.
            ChequeFieldMessage chequeField = (ChequeFieldMessage) dialog.getLookupField().getSelectedValue();
            if (chequeField == null) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid User");
                dialog.getLookupField().textField.requestFocus();
                return;
            }
            MessageRequest request = new MessageRequest();
            request.setRequestType("ADD_CALLER_CONTACT");
            request.setModuleName("CRM");
            request.setOldName(String.valueOf(chequeField.getId()));
            request.setText(dialog.getValueField().getText());
            request.setItems(items);
            // Same rule: non-digits are dropped from the contact's phone number before it is parsed.
            String phone = ((FaqEntry) items.elementAt(0)).getContact().getPhoneNumber();
            phone = phone == null ? "" : phone.replaceAll("[^0-9]", "");
            if (phone.isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Phone number of the contact is not valid.");
                return;
            }
            request.setRefId(Long.parseLong(phone));
            context.submitRequest(request);
            dialog.closeDialog();
            return;

        } else if (action.equals("ATTACH_FAQ_FORM_NO")) {

            if (dialog.getLookupField().getSelectedText().isEmpty()) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Form");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            // "General" maps to -1 and "Not FAQ" maps to -99; these are the two entries setAction
            // appends to the report list. Any other name is turned into its report code by
            // ReportMenuBuilder. The request carries the record id of the first FaqEntry.
            int formNo = 0;
            switch (dialog.getLookupField().getSelectedText()) {
                case "General":
                    formNo = -1;
                    break;
                case "Not FAQ":
                    formNo = -99;
                    break;
                default:
                    formNo = ReportMenuBuilder.getInstance().getReportCode(dialog.getLookupField().getSelectedText());
                    break;
            }
            FaqEntry faqEntry = (FaqEntry) items.elementAt(0);
            MessageRequest request = new MessageRequest();
            request.setRequestType("ATTACH_FAQ_FORM_NO");
            request.setModuleName("CRM");
            request.setRecordId(faqEntry.getId());
            request.setFormNo(formNo);
            context.submitRequest(request);
            dialog.closeDialog();
            return;
        } else if (action != null && action.equals("PrintImageNosAction")) {
            // An empty field falls back to "4", the same default setAction passes to
            // getImagesOnPage. Non-numeric text makes parseInt throw here, before the try block.
            String selectedLookUpContent = dialog.getLookupField().textField.getText().trim();
            if (selectedLookUpContent.isEmpty()) {
                selectedLookUpContent = "4";
            }
            int _imagesOnPage = Integer.parseInt(selectedLookUpContent);
            SettingsStore.getInstance();
            try {
                // A failed save shows an error and stops here, so the success message below is
                // shown only when the setting was written.
                Properties settings = SettingsStore.loadProperties(SettingsStore.getSettingFile("PrintImageNosAction", "imagesOnPage"));
                // The count is written to the PrintImageNosAction setting file under the
                // PrintImagesOnPage key. The properties are loaded from that same file first so
                // the store call has the existing settings to write back with.
                if (!SettingsStore.storeProperty(SettingsStore.getSettingFile("PrintImageNosAction", "imagesOnPage"), String.valueOf(_imagesOnPage), settings, "PrintImagesOnPage")) {
                    com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Images Number could not be saved.");
                    return;
                }
            } catch (Exception e) {
            }
            dialog.closeDialog();
            // There is no return after the success message, so control also reaches the tail.
            // saveBarcodeChange does nothing for this action.
            com.as.client.asui.common.MessageDialogs.showSuccess(null, "Images Number Updated Successfully.");
        } else if (action.trim().equals("MODIFY_REMARKS")) {
            dialog.setTitle("Modify Remarks : www.ledgerapp.example");
            dialog.setHeading("Modify Remarks ");
            dialog.getValueLabel().setText("Remarks");
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupLabel().setVisible(false);
            dialog.getLookupField().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.pack();
        } else if (action.trim().equals("IMPORT_BANK_STATEMENT")) {
            // The selected object must be a LedgerAccount and the text must be non-empty. The
            // handler installed by showFor then receives the account, so showFor has to run before
            // the user confirms this action.
            LedgerAccount ac = (LedgerAccount) dialog.getLookupField().getSelectedValue();
            if (dialog.getLookupField().getSelectedText().isEmpty() || ac == null) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid Account");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            bankStatementHandler.importStatement(ac);
            dialog.closeDialog();
        } else if (action.trim().equals("HOTEL_CHECK_LIST_BOY")) {
            // Here the account is resolved by trimmed name in getLedgerAccountsByName instead of
            // from the lookup's selected object. Its code is then set on every ItemGroup in items.
            LedgerAccount ac = context.getLedgerAccountsByName().get(dialog.getLookupField().getSelectedText().trim());
            if (dialog.getLookupField().getSelectedText().isEmpty() || ac == null) {
                com.as.client.asui.common.MessageDialogs.showError(context.getFrame(), "Please select Valid Account");
                dialog.getLookupField().textField.requestFocus();
                dialog.getLookupField().textField.selectAll();
                return;
            }
            for (ItemGroup item : (Vector<ItemGroup>) this.items) {
                item.setAccountCode(ac.getCode());
            }
            dialog.closeDialog();
        }
        // Shared tail for branches that do not return and for actions that match no branch.
        // saveBarcodeChange only acts for BARCODE_SET, ATTACH_BARCODE and BARCODE_RENAME.
        saveBarcodeChange(dialog.getLookupField().getSelectedText(), action);
        dialog.closeDialog();
    }

    /** Opens the dialog for an action (as open), as the service invoice's rate prompt calls it. */
    public final void show(String action) {
        open(action);
    }

    /** Opens the dialog for an action (as setAction). */
    public final void open(String action) {
        setAction(action);
    }

    /**
     * Lays out the dialog for one action: title, heading, label texts, which fields are visible,
     * lookup options and pre-filled values, ending in pack(). The action must be non-null because
     * it is trimmed at once. Several branches read items (BARCODE_SET, BARCODE_RENAME,
     * UPDATE_MOB_NUM, Item_Group and the CRM user actions), options, replaceSource or
     * userSettings, so the matching setters have to be called before this method.
     */
    public final void setAction(String action) {
        this.action = action;
        // Clearing the selected user here is why setSelectedUser must come after setAction for
        // USER_SETTING_COPY.
        selectedUser = "";
        if (this.action.trim().equals("BARCODE_SET")) {
            dialog.setTitle("Generate Barcode : www.ledgerapp.example");
            dialog.getValueLabel().setText("No. Of Pcs.");
            dialog.getLookupLabel().setText("Setting");
            com.as.client.asui.common.DropdownOptions listhelper = com.as.client.asui.common.DropdownOptions.getInstance();
            dialog.getLookupField().setOptions(listhelper.getRecallOptionsForType(8));
            // When the first purchase line already has an item, that item's setting name is
            // preselected and focus moves to the piece count. The count then defaults to "1" in
            // every case.
            PurchaseLine line = (PurchaseLine) items.elementAt(0);
            if (line.getItemId() > 0) {
                com.as.client.asui.common.ItemLookupHelper helper = com.as.client.asui.common.ItemLookupHelper.getInstance();
                dialog.getLookupField().selectOption(helper.findItemById(line.getItemId(), false).getSettingName());
                dialog.getValueField().requestFocus();
            }
            dialog.getValueField().setText("1");
            dialog.pack();
        } else if (this.action.trim().equals("ATTACH_BARCODE")) {
            dialog.setTitle("Attach Barcode : www.ledgerapp.example");
            dialog.getValueLabel().setEnabled(false);
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupLabel().setText("Barcode");
            com.as.client.asui.common.DropdownOptions listhelper = com.as.client.asui.common.DropdownOptions.getInstance();
            dialog.getLookupField().setOptions(listhelper.getRecallOptionsForType(8));
            dialog.getValueField().setEnabled(false);
            dialog.getValueField().setVisible(false);
            dialog.pack();
        } else if (this.action.trim().equals("BARCODE_RENAME")) {
            dialog.setTitle("Rename Barcode : www.ledgerapp.example");
            dialog.getValueLabel().setText("Name");
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupLabel().setVisible(false);
            dialog.getLookupField().setVisible(false);
            PurchaseLine line = (PurchaseLine) items.elementAt(0);
            if (line.getItemId() > 0) {
                dialog.getValueField().requestFocus();
            }
            // The field is pre-filled with the current barcode name, trimmed, so the user edits it
            // instead of retyping it.
            dialog.getValueField().setText(line.getBarcodeName().trim());
            dialog.pack();
        } else if (this.action.trim().equals("UPCADOB")) {
            dialog.setTitle("Upcoming Events: www.ledgerapp.example");
            dialog.getValueLabel().setText("No of Days");
            // Pre-filled with the day count okAction last saved under Value_Save.
            dialog.getValueField().setText(SettingsStore.getInstance().getStringSetting("Value_Save"));
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupLabel().setVisible(false);
            dialog.getLookupField().setVisible(false);
            dialog.pack();
        } else if (this.action.trim().equals("UPDATE_MOB_NUM")) {
            MobileNumberMessage numberMessage = (MobileNumberMessage) items.elementAt(0);
            dialog.setTitle("Update Mobile Numbers : www.ledgerapp.example");

            dialog.getValueLabel().setText("New Number");
            dialog.getValueField().setText(numberMessage.getNumber());
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupLabel().setVisible(false);
            dialog.getLookupField().setVisible(false);
            dialog.pack();
        } else if (this.action.trim().equals("Export Rate") || this.action.trim().equals("Export_Rate_from_Pur")
                || this.action.trim().equals("Export_Rate_jInvoice") || this.action.trim().equals("Export_Rate_jSale")) {
            dialog.setTitle("Update Currency Rate : www.ledgerapp.example");
            dialog.getValueLabel().setText("Rate in " + ClientDataCache.getInstance().getCompanyInfo().getCompanyCurrency());
            dialog.getLookupLabel().setText("Currency");
            if (this.action.trim().equals("Export Rate")) {
                dialog.getLookupField().setSelectedText(SalesTopComponent.findInstance().getExportCurrency());
                dialog.getValueField().setText(SalesTopComponent.findInstance().getExchangeRate().toString());
            } else if (this.action.trim().equals("Export_Rate_from_Pur")) {
                dialog.getLookupField().setSelectedText(PurchaseTopComponent.findInstance().getExportCurrency());
                dialog.getValueField().setText(PurchaseTopComponent.findInstance().getExchangeRate().toString());
            }
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getCurrencySource(com.as.client.asui.common.AppCache2.getInstance().buildCurrencies()));
            dialog.pack();
        } else if (this.action.trim().equals("Item_Group")) {
            dialog.setTitle("Modify Item Group : www.ledgerapp.example");
            dialog.getLookupLabel().setText("Group");
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getValueField().setVisible(false);
            dialog.getLookupField().setOptions(context.getAccountItemGroups());
            // The current group of the first Item is looked up by its group id and preselected
            // when found. An unknown id leaves the lookup text as it was.
            Item item = (Item) items.elementAt(0);
            ItemGroup group = context.getGroupsById().get(item.getGroupId());
            if (group != null) {
                dialog.getLookupField().setSelectedText(group.getGroupName());
            }
            dialog.pack();
        } else if (this.action.trim().equals("changeBarcodeAction")) {
            dialog.setTitle("Modify Barcode : www.ledgerapp.example");
            dialog.getLookupLabel().setText("Barcode");
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getValueField().setVisible(false);
            com.as.client.asui.common.DropdownOptions lookup = com.as.client.asui.common.DropdownOptions.getInstance();
            dialog.getLookupField().setOptions(lookup.getPrintOptionsForType(4));
            dialog.pack();
        } else if (this.action.trim().equals("ENTER_DISCOUNT")) {
            dialog.setTitle("Enter Discount : www.ledgerapp.example");
            dialog.setHeading("Enter Discount Dialog");
            dialog.getValueLabel().setText("Discount");
            dialog.getLookupLabel().setVisible(false);
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupField().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.getValueField().addKeyListener(com.as.interfaces.cellRenderer.KeyListenerFactory.getInstance().getNumericKeyListener());
            dialog.pack();
        } else if (this.action.trim().equals("TypeRemarks") || this.action.trim().equals("StyleRemarks")) {
            dialog.setTitle("Change Remarks : www.ledgerapp.example");
            dialog.setHeading("Change Remarks Dialog");
            dialog.getValueLabel().setText("Remarks");
            dialog.getLookupLabel().setVisible(false);
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupField().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.pack();
        } else if (this.action.trim().equals("Change_Type")) {
            dialog.setTitle("Change Type : www.ledgerapp.example");
            dialog.setHeading("IPD Type Dialog");
            dialog.getLookupLabel().setText("Type");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupField().setVisible(true);
            com.as.client.asui.common.DropdownOptions lookup = com.as.client.asui.common.DropdownOptions.getInstance();
            ArrayList arrayList = new ArrayList();
            arrayList.add("0: Text Area");
            arrayList.add("1: Table");
            dialog.getLookupField().setOptions(arrayList);
            dialog.getValueField().setVisible(false);
            dialog.pack();
        } else if (this.action.trim().equals("ModifyCollectionBoy")) {
            dialog.setTitle("Modify Collection Boy : www.ledgerapp.example");
            dialog.getLookupLabel().setText("Collection Boy");
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getValueField().setVisible(false);
            com.as.client.asui.common.DropdownOptions lookup = com.as.client.asui.common.DropdownOptions.getInstance();
            dialog.getLookupField().setOptions(lookup.getCashNames(false));
            dialog.pack();
        } else if (action != null && (this.action.equals("Cheque_BookReceipt")
                || this.action.equals("Cheque_BookPay")))
        {
            dialog.getContentPanel().setBorder(ClientDataCache.createTitledBorder("Cheque Book Selection Dialog >>>>"));
            dialog.getValueField().setVisible(false);
            dialog.getLookupField().setVisible(true);
            // If no options were set, the lookup keeps the options of the previous layout instead
            // of being cleared.
            if (this.options != null) {
                dialog.getLookupField().setOptions(this.options);
            }
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupLabel().setText("Cheque Book List");
            dialog.getValueLabel().setVisible(false);
            dialog.setTitle("Cheque Book Selection: www.ledgerapp.example");
            dialog.getLookupField().textField.requestFocus();
            dialog.relayout();
            dialog.setSize(dialog.getSize());
            dialog.pack();
            dialog.relayout();
            return;
        } else if (this.action.trim().equals("REPLACE_TYPE")) {
            dialog.setTitle("Replace : www.ledgerapp.example");
            dialog.getLookupLabel().setText("Replace");
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getValueField().setVisible(false);
            if (replaceSource != null) {
                com.as.client.asui.common.BillCalculator calculator = com.as.client.asui.common.BillCalculator.getInstance();
                // lookupByType can return a plain list or a LookupModel, and each is loaded
                // through the matching setOptions overload. Any other result, or a null
                // replaceSource, leaves the lookup options unchanged.
                Object found = calculator.lookupByType(((com.as.common.messages.EntriesMessage) replaceSource).getTypeCode());
                if (found instanceof ArrayList) {
                    dialog.getLookupField().setOptions((ArrayList) found);
                } else if (found instanceof LookupModel) {
                    dialog.getLookupField().setOptions((LookupModel) found);
                }
            }
            dialog.pack();
        } else if (this.action.trim().equals("Replace Item")
                || this.action.trim().equals("Replace Type")
                || this.action.trim().equals("Replace Style")) {
            // The border title repeats the action name. The option source depends on which slot of
            // the codes string okAction will replace: linked items, the type list or the style
            // list.
            dialog.getContentPanel().setBorder(ClientDataCache.createTitledBorder(action + " >>>>"));
            dialog.getValueField().setVisible(false);
            dialog.getLookupField().setVisible(true);
            dialog.getValueLabel().setVisible(false);
            switch (this.action.trim()) {
                case "Replace Item": {
                    dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getFlaggedSource(context.getLinkedItemIds(), false));
                    dialog.getLookupLabel().setVisible(true);
                    dialog.getLookupLabel().setText("Item List");
                    break;
                }
                case "Replace Type": {
                    dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getTypeList());
                    dialog.getLookupLabel().setVisible(true);
                    dialog.getLookupLabel().setText("Type List");
                    break;
                }
                case "Replace Style": {
                    dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getStyleList());
                    dialog.getLookupLabel().setVisible(true);
                    dialog.getLookupLabel().setText("Style List");
                    break;
                }
                default:
                    break;
            }
            dialog.setTitle("Item List: www.ledgerapp.example");
            dialog.setSize(dialog.getSize());
            dialog.pack();
            return;
        } else if (this.action.trim().equals("saleRet_modifyCollectionBoy")) {
            dialog.setTitle("Modify Collection Boy : www.ledgerapp.example");
            dialog.getLookupLabel().setText("Collection Boy");
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getValueField().setVisible(false);
            com.as.client.asui.common.DropdownOptions lookup = com.as.client.asui.common.DropdownOptions.getInstance();
            dialog.getLookupField().setOptions(lookup.getCashNames(false));
            dialog.pack();
        } else if (this.action.trim().equals("saleRet_modifyReason")) {
            dialog.setTitle("Modify Reason : www.ledgerapp.example");
            dialog.setHeading("Modify Reason ");
            dialog.getLookupLabel().setText("Reason");
            dialog.getValueLabel().setVisible(false);
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getValueField().setVisible(false);
            dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getStatusOptions(com.as.client.asui.common.AppCache2.getInstance().getReturnReasons()));
            dialog.pack();
        } else if (this.action.trim().equals("MODIFY_REMARKS")) {
            dialog.setTitle("Modify Remarks : www.ledgerapp.example");
            dialog.setHeading("Modify Remarks ");
            dialog.getValueLabel().setText("Remarks");
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupLabel().setVisible(false);
            dialog.getLookupField().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.pack();
        } else if (this.action.trim().equals("USER_SETTING_COPY")) {
            dialog.setHeading("Users List");
            dialog.setTitle("Users Setting Paste User : www.ledgerapp.example");
            dialog.getLookupLabel().setText("User");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getLookupField().setVisible(true);
            // buildUserList returns an empty list while userSettings is null, so setUsers must
            // come before this layout to get any choices.
            dialog.getLookupField().setOptions(buildUserList());
            dialog.pack();
        } else if (this.action.trim().equals("MODIFY_CALLER_COMMENT")) {
            dialog.setHeading("Modify Comment");
            dialog.setTitle("Modify Comment : www.ledgerapp.example");
            dialog.getLookupLabel().setText("User");
            dialog.getLookupLabel().setVisible(false);
            dialog.getValueLabel().setText("Comment");
            dialog.getValueLabel().setVisible(true);
            dialog.getValueField().setVisible(true);
            dialog.getLookupField().setVisible(false);
            dialog.pack();
        } else if (this.action.trim().equals("ATTACH_USERNAME")) {
            // The heading shows the first user's phone number and the name field is pre-filled
            // with the first name. The same user list source also feeds ATTACH_MULTI_USER and
            // ADD_CALLER_CONTACT.
            UserInfo info = (UserInfo) items.elementAt(0);
            dialog.setHeading("Modify User : " + info.getPhoneNumber());
            dialog.setTitle("Modify User : www.ledgerapp.example");
            dialog.getLookupLabel().setText("User");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setText("Name");
            dialog.getValueLabel().setVisible(true);
            dialog.getValueField().setVisible(true);
            dialog.getValueField().setText(info.getFirstName()); // Set FirstName in set Name Text field
            dialog.getLookupField().setVisible(true);
            dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getSimpleList((Vector) (ClientDataCache.getInstance().getWindow(5032)).query("", 676)));
            dialog.pack();
        } else if (this.action.trim().equals("ATTACH_MULTI_USER")) {
            UserInfo info = (UserInfo) items.elementAt(0);
            String userName = info.getPhoneNumber();
            dialog.setHeading("Modify Multi User : " + userName);
            dialog.setTitle("Modify Multi User : www.ledgerapp.example");
            dialog.getLookupLabel().setText("User");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setText("Company");
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getLookupField().setVisible(true);
            dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getSimpleList((Vector) (ClientDataCache.getInstance().getWindow(5032)).query("", 676)));
            dialog.pack();
        } else if (this.action.trim().equals("ADD_CALLER_CONTACT")) {
            FaqEntry faqEntry = (FaqEntry) items.elementAt(0);
            String userName = faqEntry.getContact().getPhoneNumber();
            dialog.setHeading("Add Contact : " + userName);
            dialog.setTitle("Add Contact : www.ledgerapp.example");
            dialog.getLookupLabel().setText("User");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setText("Name");
            dialog.getValueLabel().setVisible(true);
            dialog.getValueField().setVisible(true);
            dialog.getLookupField().setVisible(true);
            dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getSimpleList((Vector) (ClientDataCache.getInstance().getWindow(5032)).query("", 676)));
            dialog.pack();
        } else if (this.action.trim().equals("ATTACH_FAQ_FORM_NO")) {
            dialog.setHeading("FORM");
            dialog.setTitle("Attach FAQ Form No : www.ledgerapp.example");
            dialog.getLookupLabel().setText("Form");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setText("Name");
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getLookupField().setVisible(true);
            ArrayList reports = new ArrayList();
            ReportMenuBuilder instance = ReportMenuBuilder.getInstance();

            // Report names are taken for ids from 0 up to, but not including, ewayReportId, and
            // empty names are skipped. The two extra entries appended after the loop are the ones
            // okAction maps to -1 and -99.
            for (int i = 0; i < instance.ewayReportId; i++) {
                String report_name = ReportMenuBuilder.getReportName(i);
                if (!report_name.equals("")) {
                    reports.add(report_name);
                }
            }
            reports.add("General");
            reports.add("Not FAQ");
            dialog.getLookupField().setOptions(reports);
            dialog.pack();
        } else if (this.action.trim().equals("PrintImageNosAction")) {
            SettingsStore instance = SettingsStore.getInstance();
            // The heading shows the stored images-per-page value, read with 4 as the fallback. The
            // option panel is hidden, so the choice comes only from the lookup, whose options come
            // from setOptions.
            String imagesOnPage = String.valueOf(instance.getImagesOnPage(4));
            dialog.setHeading("Images on one page - " + imagesOnPage);
            dialog.setTitle("Print Image Number : www.ledgerapp.example");
            dialog.getLookupLabel().setText("Number");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getOptionPanel().setVisible(false);
            dialog.getLookupField().setVisible(true);
            dialog.getLookupField().setOptions(options);
            dialog.pack();
        } else if (this.action.trim().equals("MODIFY_REMARKS")) {
            dialog.setTitle("Modify Remarks : www.ledgerapp.example");
            dialog.setHeading("Modify Remarks ");
            dialog.getValueLabel().setText("Remarks");
            dialog.getValueLabel().setVisible(true);
            dialog.getLookupLabel().setVisible(false);
            dialog.getLookupField().setVisible(false);
            dialog.getValueField().setVisible(true);
            dialog.pack();
        } else if (this.action.trim().equals("IMPORT_BANK_STATEMENT")) {
            dialog.setTitle("Bank Statement: www.ledgerapp.example");
            dialog.setHeading("Select Account");
            dialog.getLookupLabel().setText("Account");
            dialog.getLookupLabel().setVisible(true);
            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getOptionPanel().setVisible(false);
            dialog.getLookupField().setVisible(true);
            dialog.getLookupField().setOptions(com.as.client.asui.common.CompletionUiManager.getInstance().getReceiptList(com.as.client.asui.common.AppCache2.getInstance().getBankAccounts()));
            dialog.pack();
        } else if (this.action.trim().equals("HOTEL_CHECK_LIST_BOY")) {
            dialog.setTitle("www.ledgerapp.example");
            dialog.setHeading("Select Boy");
            dialog.getLookupLabel().setVisible(true);
            dialog.getLookupLabel().setText("Boy");

            dialog.getLookupField().setVisible(true);
            // Options are the boy names from AppCache2. okAction resolves the chosen name against
            // ledger accounts by name, so only names that also exist as ledger accounts are
            // accepted.
            dialog.getLookupField().setOptions(com.as.client.asui.common.AppCache2.getInstance().getBoyNames(false));

            dialog.getValueLabel().setVisible(false);
            dialog.getValueField().setVisible(false);
            dialog.getOptionPanel().setVisible(false);
            dialog.pack();
        }
    }

    // Users that may receive copied settings
    private ArrayList buildUserList() {
        ArrayList list = new ArrayList<>();
        if (userSettings != null) {
            Vector users = context.getUsers();
            for (int i = 0; i < users.size(); i++) {
                com.as.common.messages.UserRecord user = (com.as.common.messages.UserRecord) users.elementAt(i);
                if (user.getStatus() != null && !user.getStatus().equals("A") && user.getActiveFlag() > 0
                        && user.getRoleId() != 2L && user.getRoleId() != 3L
                        && (user.getStatus().trim().equals("O") || user.getStatus().trim().equals("M"))) {
                    list.add(user.getUserName());
                }
            }
        }
        return list;
    }

    /**
     * Stored by reference. It must be set before setAction for the cheque-book and
     * PrintImageNosAction layouts, which are the only ones that read it.
     */
    public final void setOptions(ArrayList options) {
        this.options = options;
    }

    /** The permissions copied along with the user settings (USER_SETTING_COPY) = setItems. */
    public final void setPermissions(Vector permissions) {
        setItems(permissions);
    }

    /** The users by login name (USER_SETTING_COPY) = setUserSettings. */
    public final void setUsers(Map users) {
        setUserSettings(users);
    }

    /** The action the dialog is laid out for (UserSettingsPanel's copier) = setAction. */
    public final void setSettingKey(String action) {
        setAction(action);
    }

    /**
     * Stored by reference. Several okAction branches edit these elements in place (collection boy,
     * reason, barcode name and id, account code, replace values), so the caller sees the changes
     * in its own objects.
     */
    public final void setItems(Vector items) {
        this.items = items;
    }

    public final void setUserSettings(Map settings) {
        this.userSettings = settings;
    }

    public final void setReplaceSource(com.as.common.Message source) {
        this.replaceSource = source;
    }

    /**
     * The rows the Replace actions rewrite and BARCODE_SET prints with. A null vector makes the
     * Replace branches skip rewriting.
     */
    public final void setTargets(Vector targets) {
        this.targets = targets;
    }

    /** The action the dialog is laid out for (MasterWindow) = setAction. */
    public final void setMode(String action) {
        setAction(action);
    }

    /** The ids of the rows the action applies to (MasterWindow's TypeRemarks/StyleRemarks) = setItems. */
    public final void setIds(Vector ids) {
        setItems(ids);
    }

    /** The component whose type is changed (MasterWindow's Change_Type) = setReplaceSource. */
    public final void setComponent(com.as.common.BarcodeItem component) {
        setReplaceSource(component);
    }

    @Override
    public final String getAction() {
        return action;
    }

    /**
     * Clears the shared instance so the next getInstance builds a new controller and dialog. The
     * context set through the setters on this one is not carried over.
     */
    @Override
    public final void onDialogClosed() {
        instance = null;
    }

    /**
     * For the four export-rate actions, the value field is refilled with the cached rate of the
     * chosen currency, formatted through AdcNumberFormatter. For ATTACH_MULTI_USER, the field's
     * current text plus "; " is appended to multiUserText and the whole list is written back. For
     * example, with "a; " collected and the field reading "b", both become "a; b; ".
     */
    @Override
    public final void lookupValueSelected() {
        if (action != null && action.equals("Export Rate") || action.equals("Export_Rate_from_Pur") || action.equals("Export_Rate_jInvoice") || action.equals("Export_Rate_jSale")) {
            dialog.getValueField().setText(AdcNumberFormatter.getDefault().setAmount(com.as.client.asui.common.AppCache2.getInstance().getRateFor(dialog.getLookupField().getSelectedText())).toString());
        } else {
            if (action != null && action.equals("ATTACH_MULTI_USER")) {
                multiUserText = multiUserText + dialog.getLookupField().textField.getText() + "; ";
                dialog.getLookupField().textField.setText(multiUserText);
            }
        }
    }

    public final void onEntryChanged(ChequeFieldMessage message) {
    }

    public final void setBankStatementHandler(BankStatementHandler handler) {
        this.bankStatementHandler = handler;
    }

    /**
     * Finishes the three barcode actions. BARCODE_SET prints items with the named setting and the
     * piece count parsed from the value field. ATTACH_BARCODE sends the first line's barcode id
     * with the named setting's id, using the action string itself as the message key.
     * BARCODE_RENAME sends the first line's barcode id with the trimmed new name. okAction's
     * checks run before this, which keeps findItemByName from returning null for ATTACH_BARCODE
     * here.
     */
    private void saveBarcodeChange(String barcodeName, String action) {
        if (action != null && action.equals("BARCODE_SET")) {
            items.elementAt(0);
            BarcodePrinter printer = new BarcodePrinter();
            BarCodeConfigMessage item = null;
            com.as.client.asui.common.ItemLookupHelper helper = com.as.client.asui.common.ItemLookupHelper.getInstance();
            item = helper.findItemByName(barcodeName);
            printer.printPurchaseBarcodes(items, item, com.as.client.asui.common.ValueFormatter.toDecimal(dialog.getValueField().getText()), targets);
        } else if (action != null && action.equals("ATTACH_BARCODE")) {
            PurchaseLine line = (PurchaseLine) items.elementAt(0);
            BarCodeConfigMessage message = new BarCodeConfigMessage();
            message.setBarcodeId(line.getBarcodeId());
            com.as.client.asui.common.ItemLookupHelper helper = com.as.client.asui.common.ItemLookupHelper.getInstance();
            message.setSettingId(helper.findItemByName(barcodeName).getId());
            message.setMsg_key(action);
            context.submitRequest(message);
        } else if (action != null && action.equals("BARCODE_RENAME")) {
            PurchaseLine line = (PurchaseLine) items.elementAt(0);
            BarCodeConfigMessage message = new BarCodeConfigMessage();
            message.setBarcodeId(line.getBarcodeId());
            message.setBarcodeName(dialog.getValueField().getText().trim());
            message.setMsg_key("RENAME_BARCODE_SET");
            context.submitRequest(message);
        }
    }

    /**
     * Must be called after setAction, which resets this field to "". Its value is the key okAction
     * looks up in userSettings.
     */
    public final void setSelectedUser(String user) {
        this.selectedUser = user;
    }

    public final void g() {
        dialog.relayout();
    }


    /** Other name of setAction (ImportBankStatementDialog). */
    public final void setContext(String action) {
        setAction(action);
    }

    /**
     * Shows the dialog for the imported bank statement: the account chosen is applied to the rows of
     * the statement dialog (IMPORT_BANK_STATEMENT in okAction).
     */
    public final void showFor(com.as.client.asui.common.ImportBankStatementDialog statementDialog) {
        // The method reference makes applyVoucherToAll of the statement dialog the handler that
        // okAction calls with the chosen account. setAction("IMPORT_BANK_STATEMENT") is still
        // needed separately for the layout. The dialog is made visible again here.
        setBankStatementHandler(statementDialog::applyVoucherToAll);
        dialog.setVisible(true);
    }
}
