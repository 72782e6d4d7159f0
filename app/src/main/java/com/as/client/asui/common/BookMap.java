package com.as.client.asui.common;

import com.as.common.VoucherEntry;
import com.as.common.messages.BookInfo;

import java.util.Hashtable;

/**
 * The central context's book map (ClientDataCache.getBookMap): the sale books by name, as 001's
 * item sale picks a book by its name (BookInfo), and, kept beside them, the book configurations
 * the finance context's 307 reply puts by id (004 AppContext.handleBookConfig: a "PO"
 * configuration under -1, every other one under its own id, as addOrders keys the order options).
 */
public final class BookMap extends Hashtable<String, BookInfo> {

    private static final long serialVersionUID = 1L;

    private final Hashtable<Long, VoucherEntry> configsById = new Hashtable<Long, VoucherEntry>();

    /** Keeps a book configuration under its id (-1 for the purchase order one). */
    public final VoucherEntry put(long id, VoucherEntry config) {
        // and as the order options by that id, where ClientDataCache.findOrder reads a book's configuration
        ClientDataCache.getInstance().getOrdersById().put(id, RequestFactory.toDocumentOptions(config));
        return configsById.put(id, config);
    }
}
