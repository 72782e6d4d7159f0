package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Item;
import com.as.interfaces.ItemUpdateListener;

/**
 * Registers itself for item changes and reloads the purchase order's item list when one arrives.
 */
final class ReloadListener implements ItemUpdateListener {

    private PurchaseOrderPanel panel;

    ReloadListener(PurchaseOrderPanel panel) {
        this.panel = panel;
        ClientDataCache.getInstance().registerItemUpdateListener("JW_PurchaseOrder", this);
    }

    @Override
    public void itemUpdateList(Item item) {
        panel.reloadItems();
    }
}
