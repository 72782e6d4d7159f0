package com.as.interfaces;

import com.as.common.messages.Notice2;

/**
 * A window told when a record it shows was deleted. Windows of other parts may take the same call with their own record type.
 * It is registered in the one delete listener list (ClientDataCache.getClientDeleteListeners), whose readers take each entry
 * as a DeleteListener (AppContext:5073, 12019, 12088).
 */
public interface ClientDeleteListener extends DeleteListener {

    default void clientdeleteupdatereceived(Notice2 notice) {
    }
}
