package com.as.interfaces;

import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.VoucherRequest;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * The purchase invoice entry panel as its window and the client context drive it.
 */
public interface InvoiceEntry {

    void setInvoiceNumber(long invoiceNumber);

    void setViewOnly(boolean viewOnly);

    void refreshSettings();

    void pasteFromExcel();

    void refreshShelves();

    Vector getEntryList();

    void setManualData(Vector lines);

    String getManualEntryHelp();

    void initData();

    void initFocusTraversal();

    void refreshLedgers();

    void ledgerAdded();

    void ledgerModified();

    void itemsUpdated();

    void itemDeleted();

    void itemModified();

    String getLedgerName();

    InvoiceDocument getInvoice(boolean update);

    void setModifyMode(boolean modify);

    void setSubmitEnabled(boolean enabled);

    void clearForm();

    void hideLookupPopups();

    void setRateAndTaxes(long itemId, long ledgerId, BigDecimal rate);

    void loadInvoice(InvoiceDocument invoice);

    void setInvoiceNumberText(String text);

    JPanel getPanel();

    void handleVoucherResponse(VoucherRequest request);

    void resetFields();

    void refreshView();

    void receiveData(Vector rows, String destination);

    void updateCurrencyDescription();

    void notifyInvoiceListeners();

    void setQuantityEntries(Vector entries, String key);

    void setChallanNumber(String challanNumber);

    // The purchase window (PurchaseTopComponent) drives the panel under these names.

    default String getSelectedLedger() {
        return getLedgerName();
    }

    default void addLines(Vector lines, String source) {
        receiveData(lines, source);
    }

    default void setInvoice(InvoiceDocument invoice) {
        loadInvoice(invoice);
    }

    default void setInvoiceNumber(String invoiceNumber) {
        setInvoiceNumberText(invoiceNumber);
    }

    default void setVoucherNumber(long voucherNumber) {
        setInvoiceNumber(voucherNumber);
    }

    default void setOrderDetails(VoucherRequest order) {
        handleVoucherResponse(order);
    }

    default void setRateTax(long rateId, long taxId, BigDecimal amount) {
        setRateAndTaxes(rateId, taxId, amount);
    }

    default void hidePopups() {
        hideLookupPopups();
    }

    default void updateCurrency() {
        updateCurrencyDescription();
    }

    default void updateLedgers() {
        refreshLedgers();
    }

    default void loadLedgers() {
        refreshLedgers();
    }

    default void updateItems() {
        itemsUpdated();
    }

    default void loadItems() {
        itemsUpdated();
    }

    default void loadShelves() {
        refreshShelves();
    }

    /** Saved voucher to print next (PurchaseTopComponent's print actions). */
    void setPrintVoucherId(long voucherId);

    /** Print with preview / print dialog (true) or straight to the printer. */
    void setPrintPreview(boolean preview);

    void printVoucher();

    default void focusPanel() {
        initFocusTraversal();
    }

    /** Tax lists of the form (PI5 fills its tax combos in refreshSettings). */
    default void loadTaxes() {
        refreshSettings();
    }

    /** Remarks suggestions; PI5 reads them from the cache when it builds its fields, so this only refreshes the view. */
    default void loadNarrations() {
        refreshView();
    }

    default void reloadClients() {
        refreshLedgers();
    }

    default void refreshLists() {
        refreshView();
    }
}
