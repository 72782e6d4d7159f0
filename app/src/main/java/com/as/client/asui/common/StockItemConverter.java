package com.as.client.asui.common;

import com.as.common.PurchaseItem;
import com.as.common.ScannedItem;
import com.as.common.messages.StockItem;

/**
 * The issue slip line (StockItem) made from a purchased item or a scanned barcode item: item,
 * type and rate of the purchase. The first commit's ScannedItem carries no fields, so its line
 * starts empty and the form fills it.
 */
public final class StockItemConverter {

    private StockItemConverter() {
    }

    public static StockItem fromPurchaseItem(PurchaseItem purchase) {
        StockItem item = new StockItem();
        item.setItemId(purchase.getItemId() == null ? 0L : Long.parseLong(purchase.getItemId().toString()));
        item.setTypeId(purchase.getTypeId() == null ? 0 : Integer.parseInt(purchase.getTypeId().toString()));
        item.setRate(purchase.getRate());
        return item;
    }

    public static StockItem fromScannedItem(ScannedItem scanned) {
        return new StockItem();
    }
}
