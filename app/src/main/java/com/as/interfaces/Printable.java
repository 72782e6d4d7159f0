/*
 * Declares the callbacks an invoice entry panel answers to. Every implementer must supply five of
 * them: clearing its form, naming its ledger, handing out its Swing panel, and refreshing its
 * items and ledgers. All other methods have defaults that do nothing or return null, 0 or false. A
 * panel therefore overrides only the ones it supports, and callers must be ready for those empty
 * answers.
 */
package com.as.interfaces;

import com.as.common.messages.BatchEvent;
import com.as.common.messages.Notice2;
import com.as.common.messages.VoucherRequest;
import com.as.common.messages.Invoice;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Callbacks of the printable, implemented by SaleInvoicePanel6, SalesEntryPanel2.
 */
public interface Printable {

    default void activate() { }

    default void applyDefaultItemType() { }

    default void applyOrder(VoucherRequest m) { }

    default void applyPermissions() { }

    default void applyRateFrom(Notice2 line) { }

    default void applyRememberRemarksSetting() { }

    void clearForm();

    /**
     * Returns null unless overridden, so a caller building a fresh item list must check for null.
     */
    default Vector createEmptyItemList() { return null; }

    default Invoice getInvoice(boolean z) { return null; }

    default Vector getItems() { return null; }

    String getLedgerName();

    JPanel getPanel();

    default long getSelectedItemId() { return 0; }

    default String getTableHeaderHtml() { return null; }

    /**
     * A panel that does not override this ignores the added and extra items it is handed.
     */
    default void handleAddedItems(java.util.Vector addedItems, java.util.Vector extraItems, String source) { }

    default void importExcelItems() { }

    /**
     * Defaults to false, so a panel counts as editable unless it says otherwise.
     */
    default boolean isReadOnly() { return false; }

    default void loadBillItems(VoucherRequest p) { }

    default void loadInvoice(Invoice voucher) { }

    default void onItemSelected(long itemId) { }

    default void onItemsChanged() { }

    default void onLedgersChanged() { }

    default void printDocument(BatchEvent event) { }

    default void printSale() { }

    default void pushManualEntries(Vector rowData) { }

    default void refreshAccess() { }

    default void refreshBooks() { }

    void refreshItems();

    void refreshLedgers();

    default void refreshView() { }

    default void resetEntry() { }

    default void resetFields() { }

    default void setAddMode(boolean source) { }

    default void setEditable(boolean b) { }

    default void setMasterId(long i) { }

    default void setOrderNo(String orderNo) { }

    default void setPrintEnabled(boolean anyRecords) { }

    default void setReferenceNo(long inputValue) { }

    default void setVoucherId(long voucherId) { }

    default void showSelectedDetail(Invoice selectedSale) { }

    default void updateCurrencyLabel() { }
}
