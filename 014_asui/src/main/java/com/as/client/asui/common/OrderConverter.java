package com.as.client.asui.common;

import com.as.common.BatchNumber;
import com.as.common.SaleOrder;

/**
 * The sale order made for a production batch cleared for sale (StockHelper.clearForSale). The
 * first commit's BatchNumber carries no order fields, so the order starts empty and takes the rate
 * and ledger the clearing sets.
 */
public final class OrderConverter {

    private OrderConverter() {
    }

    public static SaleOrder convert(BatchNumber batch) {
        return new SaleOrder();
    }
}
