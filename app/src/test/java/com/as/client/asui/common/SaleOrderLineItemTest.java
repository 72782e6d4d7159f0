package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.common.OrderItem;
import com.as.common.VoucherEntry;
import com.as.common.messages.Address;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * A sale order line carries its item's id (EntityConverter.buildStockLine sets it from Item.getCodeValue), so
 * the order's print finds the item of each line again (OrderPrinter.prepareRows looks it up by that id); the
 * print (needs a display) shows each line's item and quantity, and the party's address in the order book's
 * address format.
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

    @Test(timeout = 60000)
    public void theOrderPrintShowsEachLinesItemAndQuantity() throws Exception {
        SaleInvoiceSaveTest.companyLoggedIn(); // Sharma Stores (103), Notebook (1) and Pen (2)
        ClientDataCache cache = ClientDataCache.getInstance();
        VoucherEntry book = new VoucherEntry(); // the order book's configuration, as the login brings it
        set(book, "bookType", "PO");
        book.setAddressFormat(2); // Full Address
        cache.addOrders(new Vector(Arrays.asList(RequestFactory.toDocumentOptions(book)))); // the order print's options
        Address address = new Address();
        set(address, "line1", "MG Road, Pune");
        cache.getLedgerAccountsById().get(103L).setAddress(address);
        ItemGroup debtors = new ItemGroup(); // the party's group, named on the print
        debtors.setId(11L);
        debtors.setName("Sundry Debtors");
        cache.getGroupsById().put(11L, debtors);
        Vector lines = new Vector();
        lines.add(line(2L, "10", "25"));
        lines.add(line(1L, "4", "50"));
        Invoice order = new Invoice();
        order.setOrderNo("1");
        order.setOrderDate(new Date(System.currentTimeMillis()));
        order.setPartyId(103L);
        order.setDispatchDetails(new OtherDetails());
        order.setItems(lines);

        SaleOrderItemPanel.showOrderReport(order, true); // the order window's Print

        PrintTestSupport.waitForViewer();
        String text = PrintTestSupport.viewerText();
        assertTrue(text, text.contains("Pen|Pen|10|25|250|") && text.contains("Notebook|Notebook|4|50|200|"));
        assertTrue(text, text.contains("Sharma Stores|MG Road, Pune") && !text.contains("null"));
    }

    /** A line as the order window's Add builds it. */
    private static OrderItem line(long itemId, String qty, String rate) {
        OrderItem line = EntityConverter.buildStockLine(itemId, 0L, 0L, true);
        line.setQuantity(new BigDecimal(qty));
        line.setRate(new BigDecimal(rate));
        return line;
    }
}
