/*
 * Hosts the purchase return entry form, a PurchaseReturnPanel inside a scroll pane, as a single
 * NetBeans window, and passes cache, voucher and stock callbacks on to that panel. componentOpened
 * loads the panel's lists and registers this window with ClientDataCache and AppHelper, and
 * componentClosed undoes those registrations, resets the panel and drops the singleton. The sales
 * entry and sales update listeners are registered only through their setters and are removed again
 * when their success callback arrives. Batch events are cached in batchInfo for batchRequest, and
 * tab-separated clipboard rows can be turned into SaleItem lines.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Message;
import com.as.common.ItemBatch;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.SaleItem;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.Fee;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.SessionDraft;
import com.as.common.messages.Shelf;
import com.as.common.messages.VoucherResponse;
import com.as.common.utils.Persistable;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.InvoiceFormListener;
import com.as.interfaces.MasterDataListener;
import com.as.interfaces.ReasonListener;
import com.as.interfaces.SalesEntryListener;
import com.as.interfaces.SalesUpdateListener;
import com.as.interfaces.StockFormListener;
import com.as.interfaces.VoucherFormListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window for entering and modifying purchase returns.
 */
public final class PurchaseReturnTopComponent extends TopComponent implements Persistable, MasterDataListener,
    VoucherFormListener, EntryFormListener, InvoiceFormListener, StockFormListener, ReasonListener, SalesEntryListener,
    SalesUpdateListener {

    /**
     * Stays null until getDefault runs, and componentClosed sets it back to null, so the next
     * getDefault builds a new window with a new panel.
     */
    private static PurchaseReturnTopComponent instance;
    /**
     * Holds the form state; nearly every listener method here only forwards to it.
     */
    private final PurchaseReturnPanel panel;
    /**
     * Both flags are changed only through their setters, which also register the matching cache
     * listener.
     */
    private boolean salesEntered = false;
    private boolean salesUpdated = false;

    public boolean isSalesEntered() {
        return salesEntered;
    }

    /**
     * Only true registers the listener, and false just clears the flag; the registration is
     * removed in salesSucessfullReceived under the same simple-class-name key.
     */
    public void setSalesEntered(boolean salesEntered) {
        this.salesEntered = salesEntered;
        if (salesEntered) {
            ClientDataCache.getInstance().registerSalesEntryListener(this.getClass().getSimpleName(), this);
        }
    }

    public boolean isSalesUpdated() {
        return salesUpdated;
    }

    /**
     * Only true registers; salesUpdatedSucessfullReceived removes the registration under the same
     * simple-class-name key.
     */
    public void setSalesUpdated(boolean salesUpdated) {
        this.salesUpdated = salesUpdated;
        if (salesUpdated) {
            ClientDataCache.getInstance().registerSalesUpdateListener(this.getClass().getSimpleName(), this);
        }
    }
    /**
     * Created on the first setBatchInfo(BatchEvent) call and holds only events whose kind and
     * sub-kind ids are both 0. The request overload of getBatchInfo sets it to null, and
     * batchRequest clears it after a request.
     */
    private Vector batchInfo = null;

    /**
     * The panel receives the shared cache and this window as its listener, so its callbacks come
     * back to the methods below.
     */
    private PurchaseReturnTopComponent() {
        setLayout(new BorderLayout());
        JScrollPane scroll = new JScrollPane();
        panel = new PurchaseReturnPanel(ClientDataCache.getInstance(), this);
        scroll.setViewportView(panel);
        add(scroll, BorderLayout.CENTER);
        setName(NbBundle.getMessage(PurchaseReturnTopComponent.class, "CTL_PurchaseReturnTopComponent"));
        setToolTipText(NbBundle.getMessage(PurchaseReturnTopComponent.class, "HINT_PurchaseReturnTopComponent"));

    }

    /**
     * Returns the singleton instance, creating it if needed.
     */
    public static synchronized PurchaseReturnTopComponent getDefault() {
        // The method is synchronized, so two threads calling it at once cannot build two windows.
        if (instance == null) {
            instance = new PurchaseReturnTopComponent();
        }
        return instance;
    }

    /**
     * Obtains the PurchaseReturnTopComponent instance from the window system,
     * falling back to {@link #getDefault} if it cannot be found.
     */
    public static synchronized PurchaseReturnTopComponent findInstance() {
        // Looks up the same ID that preferredID returns; a lookup that fails falls back to the
        // singleton.
        TopComponent win = WindowManager.getDefault().findTopComponent("PurchaseReturnTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find PurchaseReturn component. It will not be located properly in the window system.");
            return getDefault();
        }
        // A component registered under this ID with another class still gets a warning, and the
        // singleton is returned instead.
        if (win instanceof PurchaseReturnTopComponent) {
            return (PurchaseReturnTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + "PurchaseReturnTopComponent"
            + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window system never stores this window between sessions.
        return TopComponent.PERSISTENCE_NEVER;
    }

    /**
     * Lists are loaded before the listeners are registered, and the date field gets focus after
     * the lists are filled.
     */
    @Override
    public void componentOpened() {
        panel.refreshItems();
        panel.refreshLedgers();
        panel.refreshAccounts();
        panel.refreshInvoices();
        panel.refreshTaxMaster();
        panel.focusDateField();
        panel.refreshReasons();
        // The same key names the session draft and its file in writeObject and is removed in
        // componentClosed.
        AppHelper.register("CreatePurchaseReturnOnManual", this);
        // Each cache registration uses the simple class name as its key, and componentClosed
        // passes the same keys to the matching unregister calls.
        ClientDataCache.getInstance().registerMasterDataListener(this.getClass().getSimpleName(), this);
        ClientDataCache.getInstance().registerVoucherFormListener(this.getClass().getSimpleName(), this);
        ClientDataCache.getInstance().registerEntryFormListener(this.getClass().getSimpleName(), this);
        ClientDataCache.getInstance().registerStockFormListener(this.getClass().getSimpleName(), this);
        ClientDataCache.getInstance().registerInvoiceFormListener(this.getClass().getSimpleName(), this);
        // The reason listener uses the fixed key "PRCreateReason" rather than the class name, and
        // componentClosed removes it under that key.
        ClientDataCache.getInstance().registerReasonListener("PRCreateReason", this);
    }

    @Override
    public void componentClosed() {
        AppHelper.unregister("CreatePurchaseReturnOnManual");
        ClientDataCache.getInstance().unregisterMasterDataListener(this.getClass().getSimpleName());
        ClientDataCache.getInstance().unregisterVoucherFormListener(this.getClass().getSimpleName());
        ClientDataCache.getInstance().unregisterEntryFormListener(this.getClass().getSimpleName());
        ClientDataCache.getInstance().unregisterStockFormListener(this.getClass().getSimpleName());
        ClientDataCache.getInstance().unregisterInvoiceFormListener(this.getClass().getSimpleName());
        ClientDataCache.getInstance().unregisterReasonListener("PRCreateReason");
        // The form is reset and its selections are cleared before the singleton is dropped, so a
        // reopened window starts empty.
        panel.resetForm();
        panel.clearSelections();
        instance = null;
    }

    /** replaces this in object stream */
    @Override
    public Object writeReplace() {
        // Serialization writes a ReturnSerialHolder in place of this window and its panel.
        return new ReturnSerialHolder();
    }

    @Override
    protected String preferredID() {
        // Must match the string used in findInstance, or the lookup there fails and falls back to
        // getDefault.
        return "PurchaseReturnTopComponent";
    }

    /**
     * Deletion replies are received but cause no change in this window.
     */
    @Override
    public void setDeletionSuccess(VoucherResponse invoiceResponse) {
    }

    @Override
    public void setDeletionFailed(VoucherResponse invoiceResponse) {
    }

    @Override
    public void updateLedgerList(LedgerAccount ledger) {
        panel.refreshLedgers();
    }

    @Override
    public void itemUpdateList(Item item) {
        panel.refreshItems();
    }

    @Override
    public void salesEnteredFailed(VoucherResponse invoiceResponse) {
        // A failed entry turns the submit button back on so the user can submit again.
        setSubmitButton(true);
    }

    @Override
    public void setQuantities(InvoiceDocument invoiceDoc, Vector itemInvoices) {
        // A null document is ignored, so the line items are loaded only together with the document
        // they belong to.
        if (invoiceDoc != null) {
            panel.loadInvoiceDocument(invoiceDoc);
            panel.setLineItems(itemInvoices);
        }
    }

    /**
     * Builds the current form as an invoice and saves it as a session draft under the
     * manual-creation key.
     */
    @Override
    public void writeObject() {
        try {
            Invoice invoice = panel.buildInvoice(true);
            // The draft is flagged as a duplicate request exactly when it is not a modify request.
            invoice.setDuplicateRequest(!invoice.isModifyRequest());
            AppHelper.saveObject(new SessionDraft(invoice, "CreatePurchaseReturnOnManual"),
                SettingsStore.convertObjectFile("CreatePurchaseReturnOnManual"));
        } catch (Exception ex) {
        }
    }

    /**
     * Restores a saved draft; the key "P", the book id and the agent id are set on the panel
     * before the invoice itself is loaded.
     */
    @Override
    public void readObject(Object sale) {
        try {
            Invoice pInv = (Invoice) sale;
            setKey("P");
            setSaleBookId(pInv.getSaleBookId());
            setAgent_id(pInv.getAgentId());
            panel.loadInvoice(pInv);
        } catch (Exception ex) {
            // A non-Invoice argument fails the cast and ends up here, as does any exception thrown
            // by the panel while loading.
            MessageDialogs.showFailure(this, "The saved return could not be loaded");
        }
    }

    @Override
    public void refreshForm(ChequeFieldMessage sale) {
        panel.refreshLedgerAdjust();
    }

    @Override
    public void salesSucessfullReceived(VoucherResponse response) {
        String message;
        if (response.getInvoicePrefix() != null && !response.getInvoicePrefix().equals("")) {
            message = response.getInvoicePrefix() + "-" + response.getInvoiceNo();
        } else {
            message = "" + response.getInvoiceNo();
        }
        // Only answer 0 takes the print path; any other answer just resets the form.
        int result = MessageDialogs.confirmWithStyle((Component) this, (Object) "Purchase return entered successfully.\nDo you want to have print of this Form ", "Success");
        if (result == 0) {
            try {
                // On the print path the panel first gets the new invoice number and is marked as
                // modified, and only then is it reset after printing and cleared.
                panel.setInvoiceNo(response.getInvoiceNo());
                panel.markModified(true);
                panel.resetAfterPrint();
                panel.resetForm();
            } catch (Exception ex) {
            }

        } else {
            panel.resetForm();
        }
        // Both branches end by removing the sales entry listener, so setSalesEntered(true) must be
        // called again before the next submission can get this callback.
        ClientDataCache.getInstance().unregisterSalesEntryListener(this.getClass().getSimpleName());
    }

    @Override
    public void salesUpdatedSucessfullReceived(VoucherResponse key) {
        // The listener is removed first, and the close is then posted to the Swing event thread;
        // closing runs componentClosed, which clears the singleton.
        ClientDataCache.getInstance().unregisterSalesUpdateListener(this.getClass().getSimpleName());
        try {
            SwingUtilities.invokeLater(() -> {
                PurchaseReturnTopComponent.getDefault().close();
            });
        } catch (Exception ex) {
        }

    }

    @Override
    public void setInvoiceNo(long invoiceNo) {
        panel.setInvoiceNo(invoiceNo);
    }

    @Override
    public void setLedgerId(long ledgerId) {
        panel.setLedgerId(ledgerId);
    }

    @Override
    public void setSaleBookId(long saleBillId) {
        panel.setSaleBookId(saleBillId);
    }

    @Override
    public void setCreateSale(Invoice sale) {
        // Loads a whole invoice into the form, as readObject does, but without first setting the
        // key, book id or agent id.
        panel.loadInvoice(sale);
    }

    @Override
    public void setCreatePurchase(InvoiceDocument invoice) {
        panel.loadInvoiceDocument(invoice);
    }

    @Override
    public void clientledgercreatedreceived(LedgerAccount message) {
        panel.refreshLedgers();
    }

    @Override
    public void clientledgerupdatedreceived(LedgerAccount message) {
        // An updated ledger reloads the ledger list, while a new ledger only refreshes it.
        panel.reloadLedgers();
    }

    @Override
    public void clientdeleteupdatereceived(Notice2 message) {
        // A deletion notice refreshes both the deleted-entries view and the deleted items.
        panel.refreshDeleted();
        panel.refreshDeletedItems();
    }

    @Override
    public void setLedgerList(String code, LookupField ledgerList) {
        // The tax ids for the given code are wrapped in a flagged list model, built with false,
        // which then becomes the lookup field's item source.
        Vector taxList = AppCache2.getInstance().getAcTaxIds(code);
        AdjustmentListModel source = CompletionUiManager.getInstance().getFlaggedSource(taxList, false);
        ledgerList.setItems(source);
    }

    @Override
    public void clientitemcreatedreceived(Item message) {
        panel.refreshItems();
    }

    @Override
    public void clientitemupdatedreceived(Item message) {
        panel.refreshItemUpdate();
    }

    @Override
    public void setKey(String key) {
        panel.setKey(key);
    }

    @Override
    public void setUKey(String key) {
    }

    @Override
    public void setSubmitButton(boolean isEnabled) {
        panel.setSubmitEnabled(isEnabled);
    }

    @Override
    public void clienttaxmastercreatedreceived(Notice2 notice) {
        panel.refreshTaxMaster();
    }

    @Override
    public void setAgent_id(long agent_id) {
        panel.setAgentId(agent_id);
    }

    @Override
    public void setRemarks(String remarks) {

    }

    @Override
    public void setNarrationData() {
    }

    @Override
    public void setNarrKey(String narrKey) {
        if (narrKey.trim().equals("DI")) {
        }
    }

    @Override
    public void DIFailed() {
        // Shown when the referenced invoice number is reported as not existing.
        MessageDialogs.showFailure(this, "This Refrence Invoice number does not exist");
    }

    @Override
    public void setInvoiceInfo(InvoiceInfo info) {
        panel.applyInvoiceInfo(info);
    }

    @Override
    public void setResponse(VoucherResponse response) {
        // Replies meant for another client are ignored, and the submit button is left unchanged
        // for them.
        if (response.isOriginalClient()) {
            switch (response.getResponse_id()) {
                // Each handled id maps to the message shown here: 340 reports a return date
                // earlier than the purchase date, and 707 reports a successful modification and
                // also resets the form.
                case 340:
                    MessageDialogs.showFailure(this, "Retrun date connot less \n than purchase date");
                    break;
                case 707:
                    MessageDialogs.showSuccess(this, "Purchase return modification sucessfull");
                    panel.resetForm();
                    break;
                case 708:
                    MessageDialogs.showFailure(this, "purchase return modification failed");
                    break;
                default:
                    // Unlisted ids show their code and the fail message, for example id 500 with
                    // no fail message gives "Error code:500" followed by an empty line.
                    String message = "Error code:" + response.getResponse_id() + "\n";
                    message += response.getFailMessage() != null ? response.getFailMessage() : "";
                    MessageDialogs.showError(this, message);
                    break;
            }
            // Reached after every branch of the switch, so the submit button comes back on after
            // success and after failure alike.
            panel.setSubmitEnabled(true);
        }

    }

    @Override
    public void getRate_Tax(String invoiceDate, String Unit, String Group, String Type, String ledgerCode, JTextField maxRate, ItemBatch batch) {
        // Both Group and Unit must be non-null and non-empty, or no rate request is made.
        if (Group != null && !Group.isEmpty() && Unit != null && !Unit.isEmpty()) {
            Notice2 rate = BillCalculator.getInstance().prepareFieldRequest(invoiceDate, Unit, Group, Type, ledgerCode, maxRate, batch, false, 2);
            // A null result leaves the panel's tax fields unchanged.
            if (rate != null) {
                panel.applyTaxRate(rate);
            }
        }
    }

    @Override
    public void setBookData(String key, LookupField book, LookupField tax1, LookupField tax2) {
        // The book lookup gets the same flagged tax list as setLedgerList, and the ledger found
        // under the same key then supplies the tax names.
        Vector taxList = AppCache2.getInstance().getAcTaxIds(key);
        AdjustmentListModel source = CompletionUiManager.getInstance().getFlaggedSource(taxList, false);
        book.setItems(source);
        LedgerAccount l = ClientDataCache.getInstance().getLedgerAccountsByName().get(key);
        // The two tax fields are filled only when the ledger has a tax profile and the company tax
        // mode is not 7; otherwise they keep their text.
        if (l.getTaxProfile() != null && ClientDataCache.getInstance().getCompanyInfo().getSettings().getTaxMode() != 7) {
            tax1.setText(BillCalculator.getInstance().getTaxName(l.getTaxProfile().getTax1Id()));
            tax2.setText(BillCalculator.getInstance().getTaxName(l.getTaxProfile().getTax2Id()));
        }
    }

    @Override
    public void setItemList(String key, LookupField field) {
        // A null or blank key leaves the field unchanged, and so does a null item list.
        if (key != null && !key.trim().isEmpty()) {
            Vector flaggedItemSource = BillCalculator.getInstance().getItemList(key);
            if (flaggedItemSource != null) {
                field.setItems(flaggedItemSource);
            }
        }
    }

    @Override
    public void setInfo() {
        panel.refreshTable2();
    }

    /**
     * Every event goes to the panel, but only events with both kind and sub-kind ids 0 are kept
     * for batchRequest.
     */
    @Override
    public void setBatchInfo(BatchEvent event) {
        panel.addBatch(event);
        // The vector is created on the first event even when that event is not kept.
        if (batchInfo == null) {
            batchInfo = new Vector();
        }
        if (event.getKindId() == 0L && event.getSubKindId() == 0L) {
            batchInfo.add(event);
        }
    }

    public Vector getBatchInfo() {
        return batchInfo;
    }

    /**
     * Cached events are used only when the cache is non-empty, typeId and shelfId are both 0 and
     * startMode is false; otherwise a new batch request is made.
     */
    @Override
    public void batchRequest(long itemId, long typeId, long shelfId, String batchNo, LookupField batch, long ledgerId, String ledgerName, Date invoiceDate, boolean startMode) {
        if (getBatchInfo() != null && getBatchInfo().size() > 0 && typeId == 0 && shelfId == 0 && !startMode) {
            // Every cached event passes this check, since setBatchInfo keeps only events with both
            // ids 0; each one builds stock entries into the batch field.
            for (int i = 0; i < getBatchInfo().size(); i++) {
                BatchEvent b = (BatchEvent) getBatchInfo().elementAt(i);
                if (b.getKindId() == 0 && b.getSubKindId() == 0) {
                    BillCalculator.buildStockEntries(b, ledgerId, ledgerName, batch, itemId);
                }
            }
        } else {
            ClientDataCache.getInstance().getCompanyInfo().getSettings().getDefaultLedgerCode();
            // The item is found by id and checked again by its code, so a request is sent only for
            // items the formatter can find by code.
            if (ValueFormatter.findItemByCode(((Item) ClientDataCache.getInstance().getItemsById().get(itemId)).getItemCode()) != null) {
                Date invDate = invoiceDate;
                // The type and style ids are turned into labels here, and getBatchInfo turns those
                // labels back into ids through the cache.
                String kind = ValueFormatter.typeLabel(typeId, false);
                String subkind = ValueFormatter.styleLabel(shelfId, false);
                getBatchInfo(invDate, itemId, batchNo, kind, subkind, ledgerId, ledgerName);
            }
            // The batch field is emptied on this path whether or not a request was sent, ready for
            // the reply.
            batch.setText("");
            batch.setItems(new ArrayList());
            // When the request overload ran, batchInfo is already null here, so the clear takes
            // effect only when the item was not found by code.
            if (getBatchInfo() != null) {
                getBatchInfo().clear();

            }
        }

    }

    /**
     * Drops the cached events, then sends one BatchEvent for the item, built with its location id,
     * style id and batch number.
     */
    public void getBatchInfo(Date invDate, long itemId, String batchNo, String kind, String subkind, long ledgerId, String ledgerName) {
        batchInfo = null;
        Item item = (Item) ClientDataCache.getInstance().getItemsById().get(itemId);
        // compareTo returns 1 only for a value above zero, so an item with an opening value of
        // zero or less sends no request and leaves the cache null.
        if (item.getOpeningValue().compareTo(BigDecimal.ZERO) == 1) {
            BatchEvent be = new BatchEvent();
            be.setItemId(itemId);
            be.setLocationId(ClientDataCache.getInstance().lookupIdByName(kind));
            be.setStyleId(ClientDataCache.getInstance().lookupStyleIdByName(subkind));
            be.setBatchNo(batchNo);
            ClientDataCache.getInstance().submitBatchEvent(be);

        }
    }

    /**
     * Turns each non-blank clipboard line into a SaleItem, with cells read in order as item, type,
     * style, amount, unit price, batch number and shelf. Names that cannot be found are collected
     * and shown in one dialog at the end. A style conflict or a missing rate shows an error and
     * returns null, and unreadable clipboard data gives an empty vector.
     */
    public Vector purchaseReturnFromExcelDataCopy() {
        Vector entries = new Vector();

        // Get system clipboard
        String s = null;
        // The prefix is 36 characters long, and the check at the end relies on that length.
        StringBuilder nonExistingValue = new StringBuilder("Following Values Created Conflicts: ");
        java.util.Iterator<String> tabbedTokens;
        Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

        ClientDataCache pce = ClientDataCache.getInstance();
        // Supplies the type label that the style column is checked against.
        ValueFormatter m = pce.getMenuState();

        try {
            Transferable clipboardContent = systemClipboard.getContents(this);
            s = (String) clipboardContent.getTransferData(DataFlavor.stringFlavor);
            // StringTokenizer skips empty tokens, so blank lines are dropped and never counted in
            // the Sr.No numbers. Cells are split keeping empty ones, so each stays in its column.
            StringTokenizer tokenizer = new StringTokenizer(s, "\n");
            // Counts the lines already added, so i + 1 is the 1-based Sr.No used in every message
            // for the current line.
            int i = 0;
            while (tokenizer.hasMoreTokens()) {
                SaleItem list = new SaleItem();
                String token = tokenizer.nextToken();
                // The limit of -1 keeps trailing empty cells, so "A\t\tB" gives three cells; cells
                // after the seventh are read but match no case.
                tabbedTokens = java.util.Arrays.asList(token.split("\t", -1)).iterator();
                int j = 0;
                while (tabbedTokens.hasNext()) {
                    String tab = tabbedTokens.next().trim();

                    switch (j) {
                        case 0:
                            String itemCode;
                            itemCode = BillCalculator.getInstance().findTrimmedKey(tab);
                            // An unknown item is only reported, and the row goes on to its other
                            // columns.
                            if (itemCode != null) {
                                list.setItemCode(itemCode);
                                // The row type, rate and quantity set from the item here are
                                // replaced once all columns have been read.
                                list.setRowType(((Item) pce.getItemsByCode().get(itemCode)).getDescription());
                                list.setRate((((Item) pce.getItemsByCode().get(itemCode)).getDefaultRate()));
                                list.setQuantity(((Item) pce.getItemsByCode().get(itemCode)).getUnitCost());
                                list.setItemId(pce.getItemsByCode().get(itemCode).getId());
                            } else {
                                nonExistingValue.append(" \n Item Name: ").append(tab).append(" at Sr.No: ").append(i + 1);
                            }
                            break;
                        case 1:
                            String kindCode;
                            kindCode = BillCalculator.getInstance().findKeyIgnoreCase(tab);
                            // The type lookup ignores case; an unknown type leaves the row's type
                            // id unset and is reported.
                            if (kindCode != null) {
                                list.setTypeId(((ItemCategory) pce.getLinesByCode().get(kindCode)).getCategoryId());
                            } else {
                                nonExistingValue.append(" \n Type Name: ").append(tab).append(" at Sr.No: ").append(i + 1);
                            }
                            break;
                        case 2:
                            String subKindCode;
                            subKindCode = BillCalculator.getInstance().findKeyIgnoreCaseInK(tab);
                            // This checks the type id the type column set on the row. If it fails, the
                            // whole paste is abandoned and null is returned.
                            if (m.typeLabel(list.getTypeId(), true).equals("General") && subKindCode != null && !subKindCode.equals("General")) {
                                MessageDialogs.showError(this, new StringBuilder("Specify Type first against Style for ").append(((Item) pce.getItemsById().get(list.getItemId())).getItemCode()).append(" \n at Line Number:").append((i + 1)).toString());
                                return null;
                            }
                            if (subKindCode != null) {
                                // The style id comes from the group map under the matched code; an
                                // unknown style is only reported.
                                list.setStyleId(((ItemStyle) pce.getGroupsByCode().get(subKindCode)).getStyleId());
                            } else {
                                nonExistingValue.append(" \n Style Name: ").append(tab).append(" at Sr.No: ").append(i + 1);
                            }
                            break;
                        case 3:
                            // A cell that passes the check becomes the amount; otherwise the
                            // amount falls back to 1, so a blank cell still counts one unit.
                            if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(tab), null) > 0) {
                                list.setAmount((ValueFormatter.parseDecimal(tab)));
                            } else {
                                list.setAmount(BigDecimal.ONE);
                            }
                            break;
                        case 4:
                            // The amount column comes earlier in the row, so for a line with
                            // amount 4 and unit price 12.50 the total is 50.00; a price that fails
                            // the check leaves the total unset.
                            if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(tab), null) > 0) {
                                list.setUnitPrice((ValueFormatter.parseDecimal(tab)));
                                list.setTotal(list.getAmount().multiply(list.getUnitPrice()));
                            }
                            break;
                        case 5:
                            list.setBatchNo(tab);
                            break;
                        case 6:
                            // The shelf column is read only when the company has shelves enabled,
                            // and names must match the shelf map keys exactly.
                            if (pce.getCompanyInfo().isShelfEnabled()) {
                                Shelf shelf;

                                shelf = (Shelf) pce.getShelvesByName().get(tab);
                                if (shelf != null) {
                                    list.setShelfId(shelf.getShelfId());
                                } else {
                                    nonExistingValue.append(" \n Shelf: ").append(tab).append(" at Sr.No: ").append(i + 1);
                                }
                            }
                            break;
                    }
                    j++;
                }
                // A row whose amount cannot be settled stops the whole paste, and no lines are
                // returned.
                if (!BillCalculator.getInstance().ensureLineAmount(list)) {
                    MessageDialogs.showError(this, new StringBuilder("Rate not Specified for ").append(((Item) pce.getItemsById().get(list.getItemId())).getItemCode()).append(" \n for Line Number:").append((i + 1)).toString());
                    return null;
                }
                // After the columns are read, the rate becomes the item's default rate, and
                // discount, quantity and tax are set to zero.
                list.setRate(BigDecimal.ZERO);
                list.setRate(((Item) pce.getItemsById().get(list.getItemId())).getDefaultRate());
                list.setDiscount(new BigDecimal(0));
                list.setQuantity(new BigDecimal(0));
                list.setTax(new BigDecimal(0));
                BigDecimal lineTotal = list.getTotal();
                list.setRowType(AdcNumberFormatter.getDefault().setAmount(lineTotal));
                // The row type is left as "E", replacing the formatted total set on the line
                // before.
                list.setRowType("E");
                entries.add(list);
                i++;
            }
        } catch (UnsupportedFlavorException | IOException ignored) {
        }
        // Only a message longer than the 36-character prefix has an entry appended, so the dialog
        // appears only when some value was not found.
        if (nonExistingValue.length() > 36) {
            MessageDialogs.showError(this, nonExistingValue.toString());
        }

        return entries;
    }

    @Override
    public void initilizePopUpMenu(DataTablePanel table, boolean isMenuNeeded) {
        JPopupMenu popup;
        popup = table.getPopupMenu();
        // The menu is emptied on every call, so it ends up empty when no menu is needed or the tax
        // edit mode blocks editing.
        popup.removeAll();
        if (!isMenuNeeded) {
            return;
        }
        ClientDataCache dcache = ClientDataCache.getInstance();
        int taxMode = dcache.getCompanyInfo().getSettings().getTaxEditMode();
        // Tax edit modes 1 and 2 allow the menu; mode 6 allows it only when isFieldEditable(false)
        // returns true, and any other mode leaves it empty.
        switch (taxMode) {

            case 2:
            case 1:
                break;
            case 6:
                if (!BillCalculator.getInstance().isFieldEditable(false)) {
                    return;
                }
                break;
            default:
                return;
        }
        // Each tax item is added on its own AppHelper flag, so either one, both or neither may
        // appear.
        if (AppHelper.isModifyTax1()) {
            JMenuItem item = new JMenuItem("Modify Tax-1");
            item.addActionListener(new ModifyTax1Listener(this, table));
            popup.add(item);
        }
        if (AppHelper.isModifyTax2()) {
            JMenuItem item = new JMenuItem("Modify Tax-2");
            item.addActionListener(new ModifyTax2Listener(this, table));
            popup.add(item);
        }
    }

    @Override
    public String getRefrenceInvoice() {
        return panel.getTypeName();
    }

    @Override
    public void setResponse(Message response) {
        panel.loadAdjustment(response);
    }

    @Override
    public void setTaxAsperRate(LookupField tax1Per, LookupField tax2Per,
        BigDecimal rate, String code, String name, long categoryId, long styleId) {
        // A null or empty ledger name skips the lookup and leaves both tax fields as they are.
        if (name == null || name.isEmpty()) {
            return;
        }
        ClientDataCache dcache;
        int taxMode = (dcache = ClientDataCache.getInstance()).getCompanyInfo().getSettings().getTaxSchemeType();
        // Scheme types 4, 9, 15, 16, 17 and 19 pass 1 to the cached lookup and type 18 passes 2;
        // any other type changes nothing.
        switch (taxMode) {
            case 4:
            case 9:
            case 15:
            case 16:
            case 19:
            case 17:
                Fee priceItemInvoiceTax = BillCalculator.getInstance().findCachedMessage(dcache.getLedgerAccountsByName().get(name),
                    (Item) dcache.getItemsByCode().get(code), categoryId, styleId, 1);
                // The fee found for the ledger, item, category and style is split at the given
                // rate, and its two tax ids are shown by name; a null fee leaves the fields
                // unchanged.
                if (priceItemInvoiceTax != null) {
                    Breakdown paErr = BillCalculator.getInstance().buildTaxEntry(priceItemInvoiceTax, rate);
                    tax1Per.setText(BillCalculator.getInstance().getTaxName(paErr.getTaxId()));
                    tax2Per.setText(BillCalculator.getInstance().getTaxName(paErr.getAltTaxId()));
                }
                break;
            case 18:
                Fee priceNoneItemInvoiceTax = BillCalculator.getInstance().findCachedMessage(dcache.getLedgerAccountsByName().get(name),
                    (Item) dcache.getItemsByCode().get(code), categoryId, styleId, 2);
                if (priceNoneItemInvoiceTax != null) {
                    Breakdown paInErr = BillCalculator.getInstance().buildTaxEntry(priceNoneItemInvoiceTax, rate);
                    tax1Per.setText(BillCalculator.getInstance().getTaxName(paInErr.getTaxId()));
                    tax2Per.setText(BillCalculator.getInstance().getTaxName(paInErr.getAltTaxId()));
                }
                break;
        }
    }

    /** The item's batches of a "PurInfo_Return" reply (327, through the finance context): each batch event goes to setBatchInfo(BatchEvent). */
    public void setBatchInfo(com.as.common.messages.PurchaseInfoMessage info) {
        // A null batch list is ignored and entries that are not BatchEvent are skipped; each event
        // goes through setBatchInfo(BatchEvent), so the panel gets all of them and the cache keeps
        // only those with both ids 0.
        if (info.getBatches() != null) {
            for (Object batch : info.getBatches()) {
                if (batch instanceof BatchEvent) {
                    setBatchInfo((BatchEvent) batch);
                }
            }
        }
    }
}
