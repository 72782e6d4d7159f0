package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.OrderLine;
import com.as.common.messages.StockItem;
import java.math.BigDecimal;

/**
 * New KOT lines (003's KOT entry and touch screens): one unit of a stock item at its rate.
 */
public final class OrderFactory {

    private OrderFactory() {
    }

    /**
     * A line of one unit of the item (AppCache2's restaurant items) at the item's rate, charges =
     * rate, for the steward and store given (0 when none is chosen yet). The quantity is set under
     * both of the line's quantity names (qty for the KOT panel, quantity for the touch panel).
     */
    public static OrderLine createLine(long itemId, long stewardId, long storeId) {
        OrderLine line = new OrderLine();
        line.setItemId(itemId);
        line.setStewardId((int) stewardId);
        line.setStoreId(storeId);
        StockItem item = AppCache2.getInstance().getVisitorMap().get(itemId);
        BigDecimal rate = item == null || item.getRate() == null ? BigDecimal.ZERO : item.getRate();
        line.setQty(BigDecimal.ONE);
        line.setQuantity(BigDecimal.ONE);
        line.setRate(rate);
        line.setCharges(rate);
        line.setFormattedCharges(AdcNumberFormatter.getDefault().setAmount(rate));
        return line;
    }
}
