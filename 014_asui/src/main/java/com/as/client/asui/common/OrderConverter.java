package com.as.client.asui.common;

import com.as.common.BatchNumber;
import com.as.common.SaleOrder;

/**
 * The sale order made for a production batch cleared for sale (StockHelper.clearForSale). The
 * first commit's BatchNumber carries no order fields, so the order starts empty and takes the rate
 * the clearing sets; a lot names no party, so its ledger is 0 (none), what the clearing compares
 * the orders' ledgers with.
 */
public final class OrderConverter {

    private OrderConverter() {
    }

    public static SaleOrder convert(BatchNumber batch) {
        SaleOrder order = new SaleOrder();
        order.setLedgerId(0L);
        return order;
    }
}
