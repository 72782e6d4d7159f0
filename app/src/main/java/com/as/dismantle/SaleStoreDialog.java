package com.as.dismantle;

import com.as.common.messages.StoreMessage;

/** The parts in store for the sale ("Add Part"): searched by name, the chosen parts are added to the sale. */
public final class SaleStoreDialog extends ItemPickDialog {

    private final AppContext appContext;

    public SaleStoreDialog(AppContext appContext, InvoicePanel panel) {
        super(panel, "Sale Store", "Part");
        this.appContext = appContext;
    }

    void search(String text) {
        StoreMessage request = new StoreMessage();
        request.setStoreType("SaleStore");
        request.setSearchText(text);
        appContext.send(request);
    }

    /** The store's reply: its lines are listed. */
    public final void load(StoreMessage storeMessage) {
        showRows(storeMessage.getItems());
    }
}
