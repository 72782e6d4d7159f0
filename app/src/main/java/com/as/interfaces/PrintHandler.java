/*
 * Optional callbacks that print and sale-entry screens can answer; every method has a default
 * body, so an implementer overrides only the ones it uses and calls to the rest do nothing.
 */
package com.as.interfaces;

import com.as.common.messages.BatchEvent;
import com.as.common.messages.Notice2;
import com.as.common.messages.VoucherRequest;
import com.as.common.messages.Invoice;
import javax.swing.JPanel;

/**
 * Callbacks of the print handler, implemented by ItemListReport, SalesEntryPanel.
 */
public interface PrintHandler {

    default void activate() { }

    default void applyAlternatePart(BatchEvent batchEvent) { }

    default void applyOrderSelection(VoucherRequest orderSearch) { }

    default void applyPriceSummary(Notice2 notice) { }

    default void applyShelfInfo() { }

    default void clearForm() { }

    default void clearSelections() { }

    default void flushPendingEdits() { }

    /**
     * Returns null unless overridden, so a caller placing the panel must check for null first.
     */
    default JPanel getPanel() { return null; }

    default void loadAccountList(VoucherRequest voucherRequest) { }

    default void loadExcelRows() { }

    default void loadInvoice(Invoice invoice) { }

    default void onItemsChanged() { }

    default void onLedgersChanged() { }

    default void onNoop() { }

    default void onUpdate() { }

    default void printCurrentVoucher() { }

    default void refreshShelfInfo() { }

    default void reloadItems() { }

    default void reloadLedgers() { }

    default void setAddEnabled(boolean enabled) { }

    default void setEditMode(boolean editMode) { }

    default void setFlagged(boolean on) { }

    default void setInvoiceNumber(long invoiceNumber) { }

    default void setOriginalId(long id) { }

    default void setPrefix(String prefix) { }

    /**
     * The total is passed as a long, so it can carry no fractional part.
     */
    default void setTotalTax(long total) { }
    // SalesEntryPanel (its pieces .6/.7) callbacks
    default Invoice buildSaleMessage(boolean fetchItemDoNotModify) { return null; }
    /**
     * Takes two vectors and an action string; the default ignores all three.
     */
    default void handleMessage(java.util.Vector items, java.util.Vector extra, String action) { }
    default String getItemCode() { return null; }
    default void setItemInfo(Invoice invoice) { }
    default java.util.Vector getSaleLines() { return null; }
    default void loadPreferences() { }
    default void onSelectionChanged(long selectionId) { }
    default void setPriceLevelFromDefault() { }
    /**
     * Returns 0 unless overridden, and isAutoAdjust below returns false, so an implementer that
     * skips them reports no price level and no auto adjustment.
     */
    default long getPriceLevelId() { return 0; }
    default boolean isAutoAdjust() { return false; }
    /**
     * Despite its name the default returns null, not an empty Vector.
     */
    default java.util.Vector createEmptyList() { return null; }
    default void setManualEntries(java.util.Vector rows) { }
    default void setItemLines(java.util.Vector rows, String source) { }
    default String getTooltipHtml() { return null; }
    default void updateCurrencyLabel() { }
}
