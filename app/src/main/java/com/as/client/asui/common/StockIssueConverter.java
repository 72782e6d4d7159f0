package com.as.client.asui.common;

import com.as.common.ChallanItem;
import com.as.common.Lot;

/**
 * The stock issue line (ChallanItem, as the finance "Convert_Excise" issue takes them) made from a
 * production lot: the lot's item, type and style with its balance quantity; the lot id is its
 * reference and the lot name its batch name.
 */
public final class StockIssueConverter {

    private StockIssueConverter() {
    }

    public static ChallanItem toStockIssue(Lot lot) {
        ChallanItem line = new ChallanItem();
        line.setItemId(toLong(lot.getItemId()));
        line.setTypeId(toLong(lot.getTypeId()));
        line.setStyleId(toLong(lot.getStyleId()));
        line.setQuantity(lot.getBalanceQty());
        line.setReferenceId(lot.getLotId());
        line.setBatchName(lot.getLotName());
        return line;
    }

    private static long toLong(Object id) {
        return id == null ? 0L : Long.parseLong(id.toString().trim());
    }
}
