package com.as.client.asui.common;

import com.as.common.BarcodeItem;
import com.as.common.ChallanItem;
import com.as.common.StockEntry;

/**
 * Turns stock records into entry lines (004 stock issue form: a scanned barcode's stock becomes a
 * challan line). Only the conversions the forms call are here.
 */
public final class ItemConverter {

    private ItemConverter() {
    }

    /**
     * The challan line of a scanned stock: its item, type (the item category), style, batch and store
     * (shelf), the quantity and rate it carries, its name and remarks. Callers fill the print rates.
     */
    public static ChallanItem toChallanItem(BarcodeItem stock) {
        ChallanItem line = new ChallanItem();
        line.setItemId(stock.getItemId());
        line.setTypeId(stock.getCategoryId());
        line.setStyleId(stock.getStyleId());
        line.setBatchId(stock.getBatchId());
        line.setShelfId(stock.getStoreId());
        line.setQuantity(stock.getQuantity());
        line.setRate(stock.getRate());
        line.setItemName(stock.getItemName() != null ? stock.getItemName().toString() : stock.getName());
        line.setRemarks(stock.getRemarks());
        if (stock.getQuantity() != null && stock.getRate() != null) {
            line.setAmount(stock.getQuantity().multiply(stock.getRate()));
        }
        return line;
    }

    /**
     * The challan line of a stock entry to receive (004 stock receipt: the item type/style report's
     * short stock): its item, type and style, the entry's amount as quantity, and the item's name.
     */
    public static ChallanItem toChallanItem(StockEntry stock) {
        ChallanItem line = new ChallanItem();
        line.setItemId(stock.getItemId());
        line.setTypeId(stock.getTypeId());
        line.setStyleId(stock.getStyleId());
        line.setQuantity(stock.getAmount());
        line.setItemName(stock.getItemName());
        line.setRate(stock.getRate());
        if (stock.getAmount() != null && stock.getRate() != null) {
            line.setAmount(stock.getAmount().multiply(stock.getRate()));
        }
        return line;
    }
}
