package com.as.interfaces;

import com.as.common.messages.Item;

/** A purchase window told when an item was created or changed. */
public interface PurchaseItemListener {

    void clientitemcreatedreceived(Item item);

    void clientitemupdatedreceived(Item item);
}
