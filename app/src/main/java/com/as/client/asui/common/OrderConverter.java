package com.as.client.asui.common;

import com.as.common.BatchNumber;
import com.as.common.Lot;
import com.as.common.SaleOrder;

/**
 * The sale order made for a production batch cleared for sale (StockHelper.clearForSale). A lot names no
 * party, so its ledger is 0 (none), what the clearing compares the orders' ledgers with. The order is the
 * sale line the sale window takes (SaleOrder is a SaleItem): the lot's item, type and style, its balance as the
 * quantity and its name as the line's remarks; the rate is the one the clearing sets.
 */
public final class OrderConverter {

    private OrderConverter() {
    }

    public static SaleOrder convert(BatchNumber batch) {
        SaleOrder order = new SaleOrder();
        order.setLedgerId(0L);
        if (batch instanceof Lot) {
            Lot lot = (Lot) batch;
            order.setItemId(toId(lot.getItemId()));
            order.setTypeId(toId(lot.getTypeId()));
            order.setStyleId(toId(lot.getStyleId()));
            order.setQuantity(lot.getBalanceQty());
            order.setRemarks(lot.getLotName());
        }
        return order;
    }

    private static long toId(Object id) {
        return id instanceof Number ? ((Number) id).longValue() : 0L;
    }
}
