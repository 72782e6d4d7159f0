package com.as.interfaces.UiFiles;

import com.as.common.messages.CommandEvent;
import com.as.common.messages.StockItem;
import javax.swing.JPanel;

/**
 * Callbacks of the entry panel, implemented by KotTouchPanel; it is also the model of its own
 * order table.
 */
public interface EntryPanel extends ReportTableModel {

    void addItem(long itemCode, long batchId, long warehouseId);

    void enableSubmit();

    void focusDate();

    JPanel getPanel();

    void handleNotice(CommandEvent m);

    void onActivate();

    void onPanelClosed();

    void onSearchResult(StockItem itemSearch);

    void selectTable(long tableCode);

    /** A table or steward ledger was created or changed. */
    default void updateLedgerList(com.as.common.messages.LedgerUpdate ledger) {
    }
}
