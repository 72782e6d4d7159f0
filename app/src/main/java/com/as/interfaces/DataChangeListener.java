/*
 * Tells a window of command events, stock item changes, ledger updates and table changes by
 * booking id, plus form chores such as reset and list refreshes; each method is an empty default.
 */
package com.as.interfaces;

import com.as.common.messages.CommandEvent;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.StockItem;
import javax.swing.JPanel;

/**
 * Callbacks of the data change listener, implemented by AcademicYearDialog, AllocateRollNoDialog, KOTPanel.
 */
public interface DataChangeListener extends CacheListener {

    default void addLine(long visitorId, long stewardId, long orderId) { }

    default void enableSubmit() { }

    default void focusDate() { }

    /**
     * The default returns null, so a caller must check for null before using the panel of an
     * implementer that does not override this.
     */
    default JPanel getPanel() { return null; }

    default void onCommandEvent(CommandEvent message) { }

    default void onDataDeleted() { }

    default void onDataLoaded() { }

    default void onDataUpdated() { }

    default void onStockItemChanged(StockItem stockItemRecord) { }

    default void onTableChanged(long bookingId) { }

    default void refreshFilterList() { }

    default void refreshSources() { }

    default void refreshStewards() { }

    default void resetFilterList() { }

    default void resetForm() { }

    default void updateLedgerList(LedgerUpdate ledgerMessage) { }
}
