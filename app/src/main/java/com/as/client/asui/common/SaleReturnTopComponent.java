/*
 * Hosts the sale return voucher screen as a NetBeans window: one SaleReturnPanel inside a scroll
 * pane does the editing, and this component routes cache events, barcode scans, clipboard imports
 * and server responses into it. Opening the window registers it with ClientDataCache under fixed
 * keys for failure, ledger, client delete, tax master and reason events, and closing removes those
 * same keys and clears the panel. The entry and update success listeners are registered
 * separately, when the matching flag is set, and each is removed when its success response
 * arrives. A successful entry updates the cached invoice series and the adjustment cache, then
 * runs the print path chosen by the print profile.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Message;
import com.as.common.BarcodeItem;
import com.as.common.Currency;
import com.as.common.InvoiceLine;
import com.as.common.ItemBatch;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.LedgerEntry;
import com.as.common.PriceEntry;
import com.as.common.Adjustment;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Fee;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Shelf;
import com.as.common.messages.VoucherResponse;
import com.as.common.utils.AppHelper;
import com.as.interfaces.AdjustmentListModel;
import com.as.interfaces.ClientDeleteListener;
import com.as.interfaces.LedgerUpdateListener;
import com.as.interfaces.PurchaseEnteredListener;
import com.as.interfaces.PurchaseFailedListener;
import com.as.interfaces.PurchaseUpdatedListener;
import com.as.interfaces.ReasonCreatedListener;
import com.as.interfaces.TaxMasterListener;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public final class SaleReturnTopComponent extends TopComponent implements ClientDeleteListener, LedgerUpdateListener, PurchaseFailedListener, TaxMasterListener, PurchaseEnteredListener, PurchaseUpdatedListener, ReasonCreatedListener {

    /**
     * Created lazily by getDefault; findInstance prefers the copy registered with the window
     * system and falls back to this one.
     */
    private static SaleReturnTopComponent instance;
    /**
     * Set through setPurchaseEntered, which also registers the entry success listener, so setting
     * this flag to either value adds the listener.
     */
    private boolean purchaseEntered = false;
    /**
     * Set through setPurchaseUpdated, which also registers the update success listener in the same
     * way.
     */
    private boolean purchaseUpdated = false;
    /**
     * Only stored and read back here; nothing in this component branches on it.
     */
    private boolean purchaseModify = false;
    /**
     * Holds the voucher, its tables and its lookup fields; most public methods here only forward
     * to it.
     */
    private SaleReturnPanel panel;
    private boolean saleReturn;
    private boolean submitButton;
    /**
     * Captured once in the constructor; other methods call ClientDataCache.getInstance() directly.
     */
    private ClientDataCache dataManager = null;

    private SaleReturnTopComponent() {
        dataManager = ClientDataCache.getInstance();
        SaleReturnTopComponent me = this;
        setLayout(new BorderLayout());
        setName("Sale Return Voucher");
        setToolTipText("This is a Sale Return Voucher");
        JScrollPane sPane = null;

        // The panel receives this component as well as the cache, and is wrapped in a scroll pane
        // placed in the centre of the border layout.
        panel = new SaleReturnPanel(ClientDataCache.getInstance(), this);
        sPane = new JScrollPane();
        sPane.setViewportView(panel);
        add(sPane, BorderLayout.CENTER);
    }

    /**
     * Gets default instance. Do not use directly: reserved for *.settings files
     * only, i.e. deserialization routines; otherwise you could get a non-deserialized
     * instance. To obtain the singleton instance, use {@link findInstance}.
     */
    public static synchronized SaleReturnTopComponent getDefault() {
        // Synchronized, so concurrent first calls still build only one instance; later calls
        // return that same object.
        if (instance == null) {
            instance = new SaleReturnTopComponent();
        }
        return instance;
    }

    @Override
    protected final void componentDeactivated() {
        // Runs on every loss of focus, not only on close, so ledger selections in the panel are
        // reset each time the user switches away.
        this.panel.resetLedgers();
    }

    /**
     * Obtain the SaleReturnTopComponent instance. Never call {@link getDefault} directly!
     */
    public static synchronized SaleReturnTopComponent findInstance() {
        // The ID must match preferredID, or this lookup finds nothing and the lazily built default
        // is returned.
        TopComponent win = WindowManager.getDefault().findTopComponent("SaleReturnTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find SaleReturn component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof SaleReturnTopComponent) {
            return (SaleReturnTopComponent) win;
        }
        // A component with this ID that is not this class is logged and ignored, and the default
        // instance is returned instead.
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'SaleReturnTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public final int getPersistenceType() {
        //  This will no more be persisted
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected final void componentActivated() {
        this.panel.focusItemName();
    }

    @Override
    public final void componentOpened() {

        // The panel is focused and its ledger lists refreshed before the series request goes out
        // and before any cache listener is registered.
        this.panel.focusItemName();
        this.panel.refreshLedgerLists();
        this.sendRequestForSeries();
        // The keys used here must match those in componentClosed exactly, or a closed window keeps
        // receiving events.
        ClientDataCache.getInstance().registerPurchaseFailedListener("SaleReturn", this);
        ClientDataCache.getInstance().registerLedgerUpdateListener("SaleReturnPanel", this);
        ClientDataCache.getInstance().registerClientDeleteListener("SaleReturnPanel", this);
        ClientDataCache.getInstance().registerTaxMasterListener("SaleReturnPanel", this);
        ClientDataCache.getInstance().registerReasonCreatedListener("SRCreateReason", this);

    }

    @Override
    public final void componentClosed() {
        // Removes only the five listeners added in componentOpened; the entry and update success
        // listeners are removed solely by their success handlers.
        ClientDataCache.getInstance().unregisterPurchaseFailedListener("SaleReturn");
        ClientDataCache.getInstance().unregisterLedgerUpdateListener("SaleReturnPanel");
        ClientDataCache.getInstance().unregisterClientDeleteListener("SaleReturnPanel");
        ClientDataCache.getInstance().unregisterTaxMasterListener("SaleReturnPanel");
        ClientDataCache.getInstance().unregisterReasonCreatedListener("SRCreateReason");
        // Clears the voucher, resets ledgers and shows the submit button, so the next opening
        // starts from a blank form.
        this.panel.clearAll();
        this.panel.resetLedgers();
        this.panel.showSubmit();
    }

    public final Object writeReplace() {
        // Serialization writes a SaleReturnSerializedForm in place of this component.
        return new SaleReturnSerializedForm();
    }

    @Override
    protected final String preferredID() {
        return "SaleReturnTopComponent";
    }

    public final void sendRequestForSeries() {

        // Only series types 1 and 2 request the sale return invoice numbers from the server; any
        // other type sends nothing.
        if (dataManager.getCompanyInfo().getSettings().getSeriesType() == 2 || dataManager.getCompanyInfo().getSettings().getSeriesType() == 1) {
            EntriesMessage message = new EntriesMessage();
            message.setRequestType("GET_SR_INVOICES");
            message.setModuleName("FIN");
            dataManager.submitRequest(message);
        }
    }

    public final void updateSrSeries(VoucherResponse response) {

        // Uses the same series type test as sendRequestForSeries; other types leave the id index
        // unchanged.
        if (dataManager.getCompanyInfo().getSettings().getSeriesType() == 2
                || dataManager.getCompanyInfo().getSettings().getSeriesType() == 1) {
            // Stores the next number under the series type key: a response amount text reading 41
            // stores 42. longValue drops any fraction before the 1 is added.
            dataManager.getIdIndex().put(dataManager.getCompanyInfo().getSettings().getSeriesType(), ValueFormatter.toDecimal(response.getAmountText()).longValue() + 1L);
        }
    }

    @Override
    public final void updateLedgerList(LedgerAccount ledger) {
    }

    @Override
    public final void purchaseEnteredFailed(VoucherResponse response) {
        // Re-enables submit after a server failure so the same voucher can be sent again.
        setSubmitButton(true);
    }

    @Override
    public final void clientdeleteupdatereceived(Notice2 notice) {
        // Reloads the sale ledger, supplier and agent lookup fields from the caches so a deleted
        // client no longer appears in them.
        this.panel.getPurchaseLedgerField().setFilteredItems(AppCache2.getInstance().getSaleAccounts());

        CompletionUiManager manager = CompletionUiManager.getInstance();
        AdjustmentListModel vector = manager.getSourceList(false);
        this.panel.getSupplierLedgerField().setItems(vector);

        this.panel.getAgentField().setFilteredItems(AppCache2.getInstance().getAgentAccounts());


    }

    @Override
    public final void clienttaxmastercreatedreceived(Notice2 notice) {
        // A newly created tax master only changes how the panel shows tax.
        this.panel.applyTaxDisplay();
    }

    @Override
    public final void refreshDetails(ChequeFieldMessage message) {
        // A created reason triggers a reload of the panel's reason list.
        this.panel.refreshReasonList();
    }

    public final void setCreateSale(Invoice sale) {
        this.panel.loadSaleReturn(sale);
    }

    public final void setCreatePurchase(InvoiceDocument document) {
        this.panel.setVoucher(document);
    }

    public final void setBarcodeData(EntriesMessage message) {
        // A null or empty item list does nothing; when items are present, only the first
        // BarcodeItem is used, whatever the count.
        if (message.getItems() != null && !message.getItems().isEmpty()) {
            if (message.getItems().size() == 1) {
                setBarcodeDataRow((BarcodeItem) message.getItems().firstElement());
            } else if (message.getItems().size() > 1) {
                setBarcodeDataRow((BarcodeItem) message.getItems().firstElement());
            }
        }
    }

    /**
     * Builds a single reference entry from the scanned item with amount zero, sequence 0 and no
     * remarks, and loads it with true, unlike setInvoiceInfo.
     */
    public final void setBarcodeRetrunInvoiceInformation(BarcodeItem barcodeItem) {

        Vector lines = new Vector();
        LedgerEntry entry = new LedgerEntry();
        entry.date = barcodeItem.getDate();
        entry.reference = barcodeItem.getInvoiceNo();
        // The party name shown is the party prefix from the cache, while partyId is taken from the
        // ledger id.
        entry.partyName = ClientDataCache.getInstance().getPartyPrefix(barcodeItem.getPartyId());
        entry.partyId = barcodeItem.getLedgerId();
        entry.amount = BigDecimal.ZERO;
        entry.sequence = 0L;
        entry.setRemarks(null);
        lines.add(entry);

        InvoiceInfo info = new InvoiceInfo();
        info.entries = lines;
        this.panel.loadReferenceList(info, true);
    }

    /**
     * Turns one scanned barcode item into a one-line voucher and loads it into the panel. The item
     * id and its currency id must be present in the cache for the name, unit and rounding steps.
     */
    public final void setBarcodeDataRow(BarcodeItem barcodeItem) {
        ClientDataCache dataCache = ClientDataCache.getInstance();
        Vector vector = new Vector();
        Item item = (Item) dataCache.getItemsById().get(barcodeItem.getItemId());
        InvoiceLine invoiceLine = new InvoiceLine();
        invoiceLine.setItemName(item.getName());
        Currency currency = dataCache.entriesById().get(item.getCurrencyId());
        invoiceLine.setUnit(currency.getSymbol());
        // Quantity and cost are rounded with the item's currency id, while rate and money amounts
        // are rounded with the session code.
        invoiceLine.setQuantity(dataCache.getMenuState().roundAmount(currency.getId(), barcodeItem.getQuantity()));
        invoiceLine.setRate(dataCache.getMenuState().roundAmount(dataCache.getSessionCode(), barcodeItem.getRate()));
        invoiceLine.setAmount(dataCache.getMenuState().roundAmount(dataCache.getSessionCode(), barcodeItem.getRate()));
        invoiceLine.setGrossAmount(dataCache.getMenuState().roundAmount(dataCache.getSessionCode(), barcodeItem.getDiscountValue()));
        invoiceLine.setTax1Amount(dataCache.getMenuState().roundAmount(dataCache.getSessionCode(), barcodeItem.getTaxValue()));
        invoiceLine.setCessAmount(dataCache.getMenuState().roundAmount(dataCache.getSessionCode(), barcodeItem.getTaxValue2()));
        // Total is gross plus discount plus tax, read back from the line after the setters above;
        // discount and tax, which they do not set, count as zero. It is used as the line net.
        BigDecimal total = invoiceLine.getGrossAmount().add(ValueFormatter.nullToZero(invoiceLine.getDiscountAmount())).add(ValueFormatter.nullToZero(invoiceLine.getTaxAmount()));
        invoiceLine.setNetAmount(dataCache.getMenuState().roundAmount(dataCache.getSessionCode(), total));
        invoiceLine.setDescription(item.getDescription());
        invoiceLine.setBatchId(barcodeItem.getBatchId());
        invoiceLine.setCurrencyId(item.getCurrencyId());
        invoiceLine.setType("E");
        // The barcode description replaces the item description set a few lines above.
        invoiceLine.setDescription(barcodeItem.getDescription());
        invoiceLine.setCategory(barcodeItem.getCategory());
        invoiceLine.setLabel(barcodeItem.getLabel());
        BigDecimal val = barcodeItem.getUnitPrice();
        invoiceLine.setValue(AdcNumberFormatter.getDefault().setAmount(val));
        invoiceLine.setCost(dataCache.getMenuState().roundAmount(currency.getId(), barcodeItem.getCost()));
        // Recomputes the line's amounts for the store and branch the barcode item came from.
        BillCalculator.getInstance().calculateAmounts(invoiceLine, barcodeItem.getStoreId(), barcodeItem.getBranchId());
        // The line goes into the document only when its quantity and amount compare unequal;
        // otherwise the voucher is loaded with no items.
        if (ValueFormatter.compare(invoiceLine.getQuantityValue(), invoiceLine.getAmount()) != 0) {
            vector.add(invoiceLine);
        }
        InvoiceDocument invoiceDocument = new InvoiceDocument();

        invoiceDocument.setItems(vector);
        invoiceDocument.setVoucherType(dataCache.getCompanyInfo().getSettings().getBusinessType());
        invoiceDocument.setInvoiceNumber(barcodeItem.getVoucherNo());
        invoiceDocument.setDiscount(invoiceLine.getDiscountAmount());
        invoiceDocument.setNetTotal(ValueFormatter.nullToZero(invoiceDocument.getGrossAmount()).add(ValueFormatter.nullToZero(invoiceDocument.getTax1Amount())).add(ValueFormatter.nullToZero(invoiceDocument.getTax2Amount())));
        invoiceDocument.setNetTotal(barcodeItem.getNetAmount());
        invoiceDocument.setRemarks(barcodeItem.getRemarks());
        invoiceDocument.setPartyId(barcodeItem.getPartyId());
        invoiceDocument.setBillId(barcodeItem.getLedgerId());
        // The invoice number must be a plain long; any other text makes parseLong throw
        // NumberFormatException before the voucher reaches the panel.
        invoiceDocument.setInvoiceId(Long.parseLong(barcodeItem.getInvoiceNo()));
        // Joins the party prefix and the invoice number with one space, so prefix ABC and invoice
        // 105 give "ABC 105".
        invoiceDocument.setLedgerName(dataCache.getPartyPrefix(barcodeItem.getPartyId()) + " " + barcodeItem.getInvoiceNo());
        invoiceDocument.setFlag("Y");
        // The voucher is loaded first and the reference list second, so the reference entry is
        // added to a panel that already holds the document.
        this.panel.setVoucher(invoiceDocument);
        setBarcodeRetrunInvoiceInformation(barcodeItem);
    }

    public final void setLedgerList(String text, LookupField customerField) {
        CompletionUiManager manager = CompletionUiManager.getInstance();
        // Fetches the account tax ids matching the typed text and wraps them as a flagged source
        // for the customer lookup field.
        Vector vector = AppCache2.getInstance().getAcTaxIds(text);
        AdjustmentListModel vec = manager.getFlaggedSource(vector, false);
        customerField.setItems(vec);

    }

    /**
     * @return the purchaseEntered
     */
    public final boolean isPurchaseEntered() {
        return purchaseEntered;
    }

    /**
     * @param purchaseEntered the purchaseEntered to set
     */
    public final void setPurchaseEntered(boolean purchaseEntered) {

        this.purchaseEntered = purchaseEntered;
        // Registers on every call, including with false; the listener is removed at the end of
        // purchaseEnteredSucessfullReceived.
        ClientDataCache.getInstance().registerPurchaseEnteredListener("SaleReturn", this);
    }

    /**
     * @return the purchaseModify
     */
    public final boolean isPurchaseModify() {
        return purchaseModify;
    }

    /**
     * @param purchaseModify the purchaseModify to set
     */
    public final void setPurchaseModify(boolean purchaseModify) {
        this.purchaseModify = purchaseModify;

    }

    /**
     * @return the purchaseUpdated
     */
    public final boolean isPurchaseUpdated() {
        return purchaseUpdated;
    }

    /**
     * @param purchaseUpdated the purchaseUpdated to set
     */
    public final void setPurchaseUpdated(boolean purchaseUpdated) {
        this.purchaseUpdated = purchaseUpdated;
        // Registers on every call; purchaseUpdatedSucessfullReceived removes it before doing
        // anything else.
        ClientDataCache.getInstance().registerPurchaseUpdatedListener("SaleReturn", this);

    }

    @Override
    public final void purchaseEnteredSucessfullReceived(VoucherResponse response) {
        // The panel's voucher number is copied onto the response before the series update and any
        // printing read it.
        InvoiceDocument document = this.panel.getVoucher();
        response.setVoucherNumber(document.getInvoiceNumber());
        // The print profile is looked up by the document's customer id; its print mode picks the
        // branch below when quick print is off.
        DocumentOptions printProfile = ClientDataCache.getInstance().getOrdersById().get(document.getCustomerId());


        Adjustment adjustment = (Adjustment) dataManager.getAdjustmentsById().get(document.getCustomerId());
        // An existing adjustment takes the party name as both name and old name; only an update
        // also sets its reference, and its ledger id comes from the document's ledger id.
        if (adjustment != null) {
            if (document.isUpdate()) {
                adjustment.setName(document.getPartyName());
                adjustment.setReference(response.getVoucherNumber());
                adjustment.setOldName(document.getPartyName());
            } else {
                adjustment.setName(document.getPartyName());
                adjustment.setOldName(document.getPartyName());
            }
            adjustment.setLedgerId(document.getLedgerId());
        } else {
            // A new adjustment instead takes its ledger id from the customer id and is stored
            // under its own key.
            adjustment = new Adjustment();
            adjustment.setName(document.getPartyName());
            adjustment.setLedgerId(document.getCustomerId());
            dataManager.getAdjustmentsById().put(adjustment.getKey(), adjustment);
        }

        this.updateSrSeries(response);
        String message = "Sale return entered successfully. ";
        // Quick print only shows the dialog centred on screen; the notification and clearing below
        // are skipped on this path.
        if (AppHelper.isQuickPrint()) {
            TouchSaleDialog dialog = dataManager.getMainHandler().createDialog(true);
            dialog.prepare();
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setVisible(true);
        } else if (printProfile.getPrintMode() == 3) {
            response.prepareForPrint();
            this.panel.setVoucher(response.getVoucher());
            this.panel.setShowPrint(false);
            this.panel.printVoucher();
        } else {

            // Mode 2 prints with the show-print flag true; a printing error is printed and the
            // flow still goes on to notify and clear.
            if (printProfile.getPrintMode() == 2) {
                try {
                    response.prepareForPrint();
                    this.panel.setVoucher(response.getVoucher());
                    this.panel.setShowPrint(true);
                    this.panel.printVoucher();
                } catch (Exception e) {
                    Exceptions.printStackTrace(e);
                }

            } else {
                // Any other mode asks the user: 1 prints with the flag false, 0 prints with it
                // true, and any other answer prints nothing but still notifies and clears.
                int x = MessageDialogs.confirmPrint(this, message + "\n Define Action ", "PRINT");
                if (x == 1) {
                    response.prepareForPrint();
                    this.panel.setVoucher(response.getVoucher());
                    this.panel.setShowPrint(false);
                    this.panel.printVoucher();
                } else {
                    if (x == 0) {
                        response.prepareForPrint();
                        this.panel.setVoucher(response.getVoucher());
                        this.panel.setShowPrint(true);
                        this.panel.printVoucher();
                    }


                }
            }


            // Sends the notification with the panel's document and the printed voucher, then
            // empties the panel for the next entry.
            NotificationMessages.getInstance().sendSaleReturnMessage(document, response.getVoucher());
            this.panel.clearAll();
        }
        // Runs on every path, so one registration handles exactly one success response.
        ClientDataCache.getInstance().unregisterPurchaseEnteredListener("SaleReturn");

    }

    @Override
    public final void purchaseUpdatedSucessfullReceived(VoucherResponse response) {
        // Removed first so a repeated response finds no listener; the panel is then cleared before
        // the window closes.
        ClientDataCache.getInstance().unregisterPurchaseUpdatedListener("SaleReturn");
        this.panel.clearAll();

        try {
            // Closing is queued on the Swing event thread; the instance closed is the one held by
            // getDefault.
            SwingUtilities.invokeLater(() -> getDefault().close());
        } catch (Exception ex) {
        }

    }

 
    public final void setKey(String key) {
        panel.setKey(key);
    }

    /**
     * @return the saleReturn
     */
    public final boolean isSaleReturn() {
        return saleReturn;
    }

    /**
     * @param saleReturn the saleReturn to set
     */
    public final void setSaleReturn(boolean saleReturn) {
        this.saleReturn = saleReturn;
    }

    /**
     * Loads the server's reference list with false, unlike the single barcode entry loaded with
     * true.
     */
    public final void setInvoiceInfo(InvoiceInfo info) {
        this.panel.loadReferenceList(info, false);
    }

    /**
     * @return the submitButton
     */
    public final boolean isSubmitButton() {
        return submitButton;
    }

    /**
     * @param submitButton the submitButton to set
     */
    public final void setSubmitButton(boolean submitButton) {
        // Keeps the flag and the panel's submit button in step; purchaseEnteredFailed sets both to
        // true.
        this.submitButton = submitButton;
        panel.setSubmitEnabled(submitButton);
    }

    public final void setNarrationData() {
        this.panel.refreshItemRemarks();
    }

    public final void DIFailed() {
        // Shown when a looked-up invoice number is not found.
        MessageDialogs.showError(this, "This Invoice number does not exist");
    }

    public final void setItemList(String code, LookupField itemNameField) {
        // Builds a fresh model unless the field already holds the one titled "Item Model"; a
        // missing model counts as needing one.
        if (itemNameField.getModel() == null || (itemNameField.getModel() != null && !itemNameField.getModel().getTitle().equals("Item Model"))) {
            // View mode 3 limits the list to items on the selected ledger's price list; otherwise
            // the order's item group for the code is used, or group 0 when there is no code.
            if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getViewMode() == 3) {
                itemNameField.setItems(CompletionUiManager.getInstance().getItemTableSource(this.getPanelItems(), false));
            } else if (code != null && !code.isEmpty()) {
                itemNameField.setItems(CompletionUiManager.getInstance().getItemList(ClientDataCache.getInstance().findOrder(code).getItemGroupId(), false));
            } else {
                itemNameField.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
            }
        } else {
            // With the item model already in place only its items are replaced, and a null list
            // from BillCalculator leaves the current items as they are.
            if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getViewMode() == 3) {
                itemNameField.setItems(this.getPanelItems());
            } else {
                Vector vector = BillCalculator.getInstance().getItemList(code);
                if (vector != null) {
                    itemNameField.setItems(vector);
                }
            }
        }
    }

    /**
     * Returns the cached items named by the price entries of the panel's ledger, but only in view
     * mode 3 with a ledger id above 0; in every other case the vector is empty.
     */
    private Vector getPanelItems() {
        Vector vector = new Vector();
        LedgerAccount acCode;

        if (this.panel != null && this.panel.getLedgerId() > 0) {
            acCode = ClientDataCache.getInstance().getLedgerAccountsById().get(this.panel.getLedgerId());
            Vector priceList = null;
            if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getViewMode() == 3) {
                if (acCode != null) {
                    priceList = acCode.getPriceEntries();
                    if (priceList != null) {
                        for (int i = 0; i < priceList.size(); i++) {
                            PriceEntry entry = (PriceEntry) priceList.elementAt(i);
                            // Price entries whose item id is not in the cache are skipped, so the
                            // result may be shorter than the price list.
                            if(ClientDataCache.getInstance().getItemsById().get(entry.getItemId())!=null){
                            vector.add(ClientDataCache.getInstance().getItemsById().get(entry.getItemId()));
                            }
                        }
                    }
                }
            }
        }
        return vector;
    }

    /**
     * Asks BillCalculator for rate and tax data only when both the date and the ledger code are
     * non-empty, and passes any non-null result to the panel.
     */
    public final void getRate_Tax(String code, String ledgerCode, String dateString, String purchaseTransactionType, String purchaseType, JTextField ratetext, ItemBatch batch) {
        Notice2 notice = null;
        if (dateString != null && !dateString.isEmpty()) {
            if (ledgerCode != null && !ledgerCode.isEmpty()) {
                notice = BillCalculator.getInstance().prepareFieldRequest(code, ledgerCode, dateString, purchaseTransactionType, purchaseType, ratetext, batch, true, 1);
                if (notice != null) {
                    this.panel.applyLedgerRates(notice);
                }
            }
        }
    }

    /**
     * Reads tab-separated rows from the system clipboard into invoice lines: item name, type,
     * style, quantity, rate, description, store id and shelf, in that column order. Conflicts are
     * gathered into one message shown at the end; a style given for a general type aborts with
     * null.
     */
    public final Vector SaleReturnDetailFromExcelDataCopy() {
        Vector productVector = new Vector();
        StringBuilder errorMsg = new StringBuilder();
        errorMsg.append("Following Values Created Conflicts: ");
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable contents = clipboard.getContents(this);
        try {
            // A clipboard without text throws, and the catches below then return the lines
            // gathered so far, which is none.
            String pastedStr = (String) (contents.getTransferData(DataFlavor.stringFlavor));
            // StringTokenizer skips empty tokens, so blank rows are ignored and an empty cell
            // between two tabs is dropped, moving later values one column left.
            StringTokenizer row_stringTokenizer = new StringTokenizer(pastedStr, "\n");
            int lineNo = 0;
            while (row_stringTokenizer.hasMoreTokens()) {
                InvoiceLine item = new InvoiceLine();
                item.setValue(BigDecimal.ZERO);
                String row = row_stringTokenizer.nextToken();
                StringTokenizer column_stringTokenizer = new StringTokenizer(row, "\t");
                // Counts the columns of the row; the switch below picks the meaning of each value
                // from it.
                int count = 0;
                // an unknown item name skips the remaining columns of the row
                row_loop:
                while (column_stringTokenizer.hasMoreTokens()) {
                    // trim also removes a trailing carriage return left on the last cell by
                    // Windows line endings.
                    String columnValue = column_stringTokenizer.nextToken().trim();
                    switch (count) {
                        case 0:
                            ClientDataCache cacheStore = ClientDataCache.getInstance();
                            Item temp = cacheStore.findItemByName(columnValue);
                            if (temp != null) {
                                item.setItemName(temp.getName());
                                item.setDescription(temp.getDescription());
                                item.setCurrencyId(temp.getCurrencyId());
                                item.setUnit(temp.getUnitName());
                            } else {
                                // Sr.No is lineNo + 1, so the third counted row is reported as
                                // Sr.No: 3.
                                errorMsg.append(" \n Item Name: ").append(columnValue).append(" at Sr.No: ").append(lineNo + 1);
                                break row_loop;
                            }
                            break;
                        case 1:

                            String categoryName;
                            // Type names match without regard to case; an unknown type is recorded
                            // and the row continues without a category.
                            categoryName = BillCalculator.getInstance().findKeyIgnoreCase(columnValue);
                            if (categoryName != null) {
                                item.setCategory(((ItemType) ClientDataCache.getInstance().getLinesByCode().get(categoryName)).getName());
                            } else {
                                errorMsg.append(" \n Type Name: ").append(columnValue).append(" at Sr.No: ").append(lineNo + 1);
                            }
                            break;
                        case 2:
                            String groupName = null;
                            groupName = BillCalculator.getInstance().findStyleKeyIgnoreCase(columnValue);
                            ValueFormatter menuState = ClientDataCache.getInstance().getMenuState();
                            long id = item.getTypeId();
                            // A line whose type label is "General" may not take a style other than
                            // "General"; this shows an error and drops every row read so far.
                            if (ValueFormatter.typeLabel(id, true).equals("General") && groupName != null && !groupName.equals("General")) {
                                String message = "Specify Type first against Style for " + ((Item) ClientDataCache.getInstance().getItemsById().get(item.getItemId())).getName() + " \n at Line Number:" + (lineNo + 1);
                                MessageDialogs.showError(this, message);
                                return null;
                            }
                            if (groupName != null) {
                                item.setLabel(((ItemStyle) ClientDataCache.getInstance().getGroupsByCode().get(groupName)).getName());
                            } else {
                                errorMsg.append(" \n Style Name: ").append(columnValue).append(" at Sr.No: ").append(lineNo + 1);
                            }
                            break;
                        case 3:
                            // A quantity that does not compare above null under compareAmounts
                            // becomes 1.
                            if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(columnValue), null) > 0) {
                                item.setQuantity(ValueFormatter.parseDecimal(columnValue));
                            } else {
                                item.setQuantity(BigDecimal.ONE);
                            }
                            break;
                        case 4:
                            if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(columnValue), null) > 0) {
                                item.setRate(ValueFormatter.parseDecimal(columnValue));
                                // Quantity is always set before the rate, as column 3 comes before
                                // column 4: quantity 2 and rate 12.50 give a gross of 25.00 before
                                // formatting, and net equals gross.
                                BigDecimal amount = item.getQuantityValue().multiply(item.getUnitRate());
                                item.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                                amount = item.getGrossAmount();
                                item.setNetAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                            }
                            break;
                        case 5:

                            // A description in the sheet replaces the one taken from the item in
                            // column 0.
                            item.setDescription(columnValue);

                            break;
                        case 6:
                            if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(columnValue), null) > 0) {
                                // The store id is truncated to a long; a missing or non-positive
                                // value gives store 1.
                                item.setStoreId(ValueFormatter.parseDecimal(columnValue).longValue());
                            } else {
                                item.setStoreId(1L);
                            }
                            break;
                        case 7:
                            // Shelf names must match exactly; an unknown shelf is recorded and the
                            // value stays zero.
                            Shelf sh = (Shelf) dataManager.getShelvesByName().get(columnValue);
                            if (sh != null) {
                                item.setValue(sh.getValue());
                            } else {
                                errorMsg.append(" \n Shelf: ").append(columnValue).append(" at Sr.No: ").append(lineNo + 1);
                            }
                            break;
                        default:
                            break;
                    }
                    count++;
                }
                // A line is added only when it carries an item id. The shelf value stays zero
                // unless column 7 gives a known shelf.
                if (item.getItemId() > 0) {
                    // Accepted lines get zero tax and cess, type "E" and "NA" labels, whatever
                    // earlier columns set.
                    Item temp = (Item) ClientDataCache.getInstance().getItemsById().get(item.getItemId());
                    item.setCurrencyId(temp.getCurrencyId());
                    item.setTax1Amount(new BigDecimal(0));
                    item.setCessAmount(new BigDecimal(0));
                    item.setTax2Amount(new BigDecimal(0));
                    item.setType("E");
                    item.setDiscountLabel("NA");
                    item.setRemark("NA");
                    productVector.add(item);
                }
                lineNo++;
            }
        } catch (UnsupportedFlavorException ex) {
        } catch (IOException ex) {
        }
        // The message header is 36 characters long, so a longer buffer means at least one conflict
        // was appended.
        if (errorMsg.length() > 36) {
            MessageDialogs.showError(this, errorMsg.toString());
        }
        return productVector;
    }

    public final void setDetailsInfo(Vector vector, String from) {
        // Forwards lines, such as those from the clipboard import, to the panel with the caller's
        // source tag.
        this.panel.addBarcodeItems(vector, from);
    }

    public final void initilizePopUpMenu(DataTablePanel itemTable, boolean b) {
        JPopupMenu popup = itemTable.getPopupMenu();

        // The menu is emptied first, so with b false the table is left with an empty popup.
        popup.removeAll();
        if (!b) {
            return;
        }

        // Tax menu entries appear only for business types other than 8, 15, 3 and 4, and each one
        // only when its own flag is on.
        if (dataManager.getCompanyInfo().getSettings().getBusinessType() != 8 && dataManager.getCompanyInfo().getSettings().getBusinessType() != 15) {
            if (dataManager.getCompanyInfo().getSettings().getBusinessType() != 3 && dataManager.getCompanyInfo().getSettings().getBusinessType() != 4) {
                if (AppHelper.isModifyTax1()) {
                    ModifyTax1Action tax1Action = new ModifyTax1Action(this, itemTable);
                    JMenuItem tax1MenuItem = new JMenuItem("Modify Tax-1");
                    tax1MenuItem.addActionListener(tax1Action);
                    popup.add(tax1MenuItem);
                }
                if (AppHelper.isModifyTax2()) {
                    ModifyTax2Action tax2Action = new ModifyTax2Action(this, itemTable);
                    JMenuItem tax2MenuItem = new JMenuItem("Modify Tax-2");
                    tax2MenuItem.addActionListener(tax2Action);
                    popup.add(tax2MenuItem);
                }

            }
        }
        // The collection boy and reason entries are added whenever b is true.
        ModifyCollectionBoyAction collectionBoyAction = new ModifyCollectionBoyAction(this, itemTable);
        JMenuItem collectionItem = new JMenuItem("Modify Collection Boy");
        collectionItem.addActionListener(collectionBoyAction);
        popup.add(collectionItem);

        ModifyReasonAction reasonAction = new ModifyReasonAction(this, itemTable);
        JMenuItem reasonMenuItem = new JMenuItem("Modify Reason");
        reasonMenuItem.addActionListener(reasonAction);
        popup.add(reasonMenuItem);

    }

    public final void setDataBarcode(EntriesMessage message) {
        // Uses only the first line of the message, together with the message's id and name.
        setBarcodeData((InvoiceLine) message.getItems().elementAt(0), message.getId(), message.getName());
    }

    public final void setBarcodeData(InvoiceLine invoiceLine, long itemId, String itemName) {
        long partyCode = this.panel.getVoucher().getCustomerId();
        Item item = (Item) dataManager.getItemsById().get(invoiceLine.getItemId());
        LedgerAccount account = (LedgerAccount) dataManager.getAccountsById().get(this.panel.getSupplierCode());
        // When a party is selected, an item it does not permit is refused with a warning before
        // any rate work.
        if (partyCode > 0 && item != null) {
            if (BillCalculator.getInstance().warnIfNotInList(partyCode, item.getName())) {
                MessageDialogs.showWarning(this, "This Item (" + item.getName() + ") not permitted for the selected SaleBook.");
                return;
            }
        }
        // Requires compare to return exactly 1; a zero or negative quantity shows the
        // already-issued warning instead.
        if (ValueFormatter.compare(invoiceLine.getQuantityValue(), BigDecimal.ZERO) == 1) {
            invoiceLine = ItemLookupHelper.getInstance().applyRate(itemId, invoiceLine);
            // Entry type 13 replaces the rate with the tax-inclusive amount for the supplier
            // account and item, then applies the first adjustment for this item found among the
            // account's child groups.
            if (dataManager.getCompanyInfo().getSettings().getEntryType() == 13) {
                if (account != null && item != null) {
                    BigDecimal val;
                    val = BillCalculator.getInstance().getAmountWithTax(account, item);
                    invoiceLine.setRate(AdcNumberFormatter.getDefault().setAmount(val));
                    Adjustment adjustment;
                    Vector vAdjustment = dataManager.getChildItemGroups(account.getId());
                    for (Iterator i = vAdjustment.iterator(); i.hasNext();) {
                        adjustment = (Adjustment) i.next();
                        if (adjustment.getItemId() == item.getId()) {
                            // A fixed amount takes precedence and is subtracted from the rate; a
                            // percentage is used only when no amount is set.
                            if (ValueFormatter.compare(adjustment.getAmount(), null) != 0) {
                                BigDecimal amt = val.subtract(adjustment.getAmount());
                                invoiceLine.setRate(AdcNumberFormatter.getDefault().setAmount(amt));
                            } else if (ValueFormatter.compare(adjustment.getPercentage(), null) != 0) {
                                // The percentage is scaled to six places: 10 becomes 0.100000, so
                                // a rate of 200 loses 20 and becomes 180.
                                BigDecimal reatekept = adjustment.getPercentage().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP);
                                BigDecimal reateapply = val.multiply(reatekept);
                                BigDecimal amt = val.subtract(reateapply);
                                invoiceLine.setRate(AdcNumberFormatter.getDefault().setAmount(amt));
                            }
                            break;
                        }
                    }
                    try {
                        // A failure here stops the scan with a warning and adds nothing to the
                        // panel.
                        BillCalculator.getInstance().calculateAmounts(invoiceLine);
                    } catch (Exception exception) {
                        MessageDialogs.showWarning(this, "Error in applying group tax relation.");
                        return;
                    }
                }
            }
            Breakdown tax = null;
            // Looks up the tax master for the supplier account, item, type and style; without one
            // the rate and taxes stay as computed above.
            Fee taxMaster = BillCalculator.getInstance().calculateTaxAmount((LedgerAccount) dataManager.
                    getAccountsById().get(this.panel.getSupplierCode()), item, invoiceLine.getTypeId(), invoiceLine.getStyleId(), 1);
            if (taxMaster != null) {
                // The rate is recomputed with tax and the tax entry is built from that new rate,
                // so tax 1 and cess follow the replaced rate.
                invoiceLine.setRate(BillCalculator.getInstance().calculateAmountWithTax(taxMaster, invoiceLine.getUnitRate()));
                tax = BillCalculator.getInstance().buildTaxEntry(taxMaster, invoiceLine.getUnitRate());
                invoiceLine.setTax1Amount(tax.getAmount());
                invoiceLine.setCessAmount(tax.getCessAmount());
                try {
                    BillCalculator.getInstance().calculateAmounts(invoiceLine);
                } catch (Exception e) {
                    Exceptions.printStackTrace(e);
                }

            }
            // Added as a one-line list tagged "BARCODE_PUR".
            Vector<InvoiceLine> items = new Vector<InvoiceLine>();
            items.add(invoiceLine);
            this.panel.addBarcodeItems(items, "BARCODE_PUR");
        } else {
            MessageDialogs.showWarning(this, "This stock has already been issued.");
            return;
        }
    }

    public final String getRetType() {
        // Returns the panel's reference invoice.
        return panel.getReferenceInvoice();
    }

    public final void setResponse(Message temp) {
        // Passes a scan result message straight to the panel.
        panel.applyScanResult(temp);

    }
}
