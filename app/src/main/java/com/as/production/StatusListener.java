package com.as.production;

import com.as.common.messages.ItemRecord2;
/** Listener of the production module, registered with DataService. */
public interface StatusListener {

    void itemUpdateFailed(ItemRecord2 a0);
    void itemUpdated(ItemRecord2 a0);
}
