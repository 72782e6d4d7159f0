package com.as.interfaces;

import com.as.common.messages.CommandEvent;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.StockItem;
import javax.swing.JPanel;

/**
 * The KOT entry panel that KOTTopComponent shows (KOTPanel, or KotTouchPanel in touch mode): the
 * window passes its events on through these members.
 */
public interface KotView {

    /** The panel put in the window. */
    JPanel getPanel();

    /** Empties the order and the choices (window closed, or cleared after a KOT). */
    void resetForm();

    /** Window activated. */
    void focusDate();

    /** Fills the table, steward and filter lists (on opening, and when the window is asked to). */
    void refreshSources();

    /** A steward (job worker) was created. */
    void refreshStewards();

    /** Item groups changed. */
    void refreshFilterList();

    /** An item group was renamed. */
    void resetFilterList();

    /** An item changed, or a search result arrived. */
    void onStockItemChanged(StockItem item);

    /** Open the order for a booking (table) id. */
    void onTableChanged(long bookingId);

    void enableSubmit();

    /** Adds an order line (ids as the window passes them). */
    void addLine(long first, long second, long third);

    /** A delete/refresh command event. */
    void onCommandEvent(CommandEvent event);

    /** A table or steward ledger was created or changed. */
    void updateLedgerList(LedgerUpdate ledger);
}
