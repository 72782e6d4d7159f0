package com.as.client.asui.common;

import com.as.common.messages.ItemRecord;
import com.as.common.messages.StockItem;

/**
 * The barcode row of a stock line of a challan reply ("L_BARCODE"): the entry dialog's "Generate
 * Barcode" prints rows of the item, type, style, quantity and rates, and picks the barcode settings
 * by the row type, here "L" (the dialog counts it with the receipt barcodes).
 */
public final class BarcodeItemMapper {

    private BarcodeItemMapper() {
    }

    public static ItemRecord fromStockItem(StockItem item) {
        ItemRecord record = new ItemRecord();
        if (item != null) {
            RequestFactory.copyProperties(item, record);
        }
        record.setType("L");
        return record;
    }
}
