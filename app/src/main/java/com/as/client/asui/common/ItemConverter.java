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
     *, the quantity and rate it carries, its name and remarks. Callers fill the print rates.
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

    /**
     * The purchase a finance "ImportPurchase" reply carries, as the purchase window takes an
     * auto purchase: every property of the same name and a fitting type is copied.
     */
    public static com.as.common.messages.InvoiceDocument toPurchase(com.as.common.Message message) {
        com.as.common.messages.InvoiceDocument purchase = new com.as.common.messages.InvoiceDocument();
        if (message != null) {
            RequestFactory.copyProperties(message, purchase);
            purchase.setModuleName(message.getModuleName());
        }
        return purchase;
    }

    /** The barcode row of a purchase order line ("PO_BARCODE"), as the entry dialog's "Generate Barcode" prints it. */
    public static com.as.common.messages.ItemRecord toItemRecord(com.as.common.messages.ItemEntry line) {
        com.as.common.messages.ItemRecord record = new com.as.common.messages.ItemRecord();
        if (line != null) {
            RequestFactory.copyProperties(line, record);
        }
        return record;
    }
}
