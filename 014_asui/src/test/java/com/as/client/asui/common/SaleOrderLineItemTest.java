package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.common.OrderItem;
import com.as.common.messages.Item;
import com.as.report.PrintTestSupport;

import org.junit.Test;

/**
 * A sale order line carries its item's id (EntityConverter.buildStockLine sets it from Item.getCodeValue), so
 * the order's print finds the item of each line again (OrderPrinter.prepareRows looks it up by that id).
 */
public class SaleOrderLineItemTest {

    @Test
    public void anOrderLineCarriesTheIdOfItsItem() throws Exception {
        PrintTestSupport.userDir();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        Item pen = new Item();
        set(pen, "id", 2L);
        set(pen, "name", "Pen");
        cache.getItemsById().put(2L, pen);

        OrderItem line = EntityConverter.buildStockLine(2L, 0L, 0L, true);

        assertEquals(2L, line.getItemId());
        assertSame(pen, cache.getItemsById().get(line.getItemId()));
    }
}
