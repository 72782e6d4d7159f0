/*
 * Checks that a sale order panel folds a repeated item into one line when the company settings
 * turn merging on, and that the order built for submit carries that same line list. The shared
 * client cache is configured first, with full machine access and a setting of 1 for merging same
 * items, and only then is the panel built over it. Two ADD updates then reach the panel in turn,
 * and the test reads the result back through getOrderItems and buildOrderMessage.
 */
package com.as.client.asui.common;

import com.as.common.OrderItem;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Invoice;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The sale order window's lines: with "merge same items" on, a second line of the same item at the
 * same rate is folded into the first (2 + 3 at 10.00 gives 5 and 50.00), and the order built for
 * submit carries those lines as a finance sale order.
 */
public class SaleOrderItemPanelTest {

    @Test
    public void sameItemLinesMergeIntoTheOrder() throws Exception {
        // Headless AWT lets the panel be built with no display, Server.IP gives a local server
        // address, and a new temporary netbeans.user directory keeps each run's user files apart.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        CompanyInfo settings = new CompanyInfo();
        settings.setMergeSameItems(1);
        branch.setSettings(settings);
        cache.configure(branch);

        SaleOrderItemPanel panel = new SaleOrderItemPanel(cache, new SaleOrderTopComponent());
        // Each update is a one-line Vector. The second line has the same item id 7 and rate 10.00
        // as the first, so it is folded in: 2 + 3 gives quantity 5, and 5 x 10.00 gives 50.00.
        panel.handleUpdate(lines(line("2")), "ADD");
        panel.handleUpdate(lines(line("3")), "ADD");

        assertEquals(1, panel.getOrderItems().size());
        OrderItem merged = (OrderItem) panel.getOrderItems().get(0);
        // compareTo ignores scale, so an amount of 50.0 or 50.000 would pass as well as 50.00.
        assertEquals(0, new BigDecimal("5").compareTo(merged.getQuantity()));
        assertEquals(0, new BigDecimal("50.00").compareTo(merged.getAmount()));

        Invoice order = panel.buildOrderMessage(true);
        // assertSame shows that the message holds the panel's own list object, so what is checked
        // above is what is submitted.
        assertSame(panel.getOrderItems(), order.getItems());
        assertEquals("S", order.getOrderType());
        assertEquals("CREATE_SOP_ORDER", order.getMsg_key());
    }

    private static OrderItem line(String qty) {
        OrderItem line = new OrderItem();
        // Every line made here shares item id 7 and rate 10.00, and only the quantity varies
        // between calls.
        line.setItemId(7L);
        line.setItemName("Bolt");
        line.setQuantity(new BigDecimal(qty));
        line.setRate(new BigDecimal("10.00"));
        line.setTax1Amount(BigDecimal.ZERO);
        line.setTax2Amount(BigDecimal.ZERO);
        return line;
    }

    /**
     * Raw Vector, because handleUpdate takes its lines in that form.
     */
    private static Vector lines(OrderItem line) {
        Vector lines = new Vector();
        lines.add(line);
        return lines;
    }
}
