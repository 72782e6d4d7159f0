package com.as.interfaces;

import com.as.common.messages.Notice2;

/** A window told when a record it shows was deleted. Windows of other parts may take the same call with their own record type. */
public interface ClientDeleteListener {

    default void clientdeleteupdatereceived(Notice2 notice) {
    }
}
