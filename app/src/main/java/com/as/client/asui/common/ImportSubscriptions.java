package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * Import subsidiaries (substitutes) fetched with "GET_IMPORT_SUBS", by id: PurchaseTopComponent asks the
 * server for them while none are held (getCount() == 0), 004 drops one after "DELETE_IMPORT_SUBS".
 */
public final class ImportSubscriptions extends Hashtable<Long, Object> {

    private static final long serialVersionUID = 1L;

    public int getCount() {
        return size();
    }

    public Object removeEntry(Long id) {
        return remove(id);
    }
}
