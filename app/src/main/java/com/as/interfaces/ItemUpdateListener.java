package com.as.interfaces;

import com.as.common.messages.Item;

/** A window told when an item was created or changed, so it refreshes its item lists. Windows of other parts may take the same call with their own record type. */
public interface ItemUpdateListener {

    default void itemUpdateList(Item item) {
    }
}
