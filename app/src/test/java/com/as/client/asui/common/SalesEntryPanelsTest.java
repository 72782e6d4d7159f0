/*
 * Feeds two lines to each of the sales window's two entry panels and reads back their tables
 * through getValueAt(row, column). A single @BeforeClass setup configures the shared cache and
 * takes the default sales window, and each test builds a fresh panel over them. Both tests hand in
 * the same lines: quantity 1 at 5.00 and quantity 2 at 10.00. The message key chooses how each
 * panel takes the lines. Column 0 holds the serial, and column 8 holds 20.00 (2 x 10.00) in the
 * back-order panel but the rate 10.00 in the distributed one. A row past the two lines reads as an
 * empty string.
 */
package com.as.client.asui.common;

import com.as.common.SaleItem;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.PendingRequest;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The two sale entry panels of the sales window build and list the lines handed to them: back-order
 * lines in SalesEntryPanel2 (serial 1, 2; amount = rate x quantity: 2 x 10.00 = 20.00), distributed
 * lines in SalesEntryPanel (serial 1, 2; rate 10.00).
 */
public class SalesEntryPanelsTest {

    private static ClientDataCache cache;
    private static SalesTopComponent window;

    @BeforeClass
    public static void setUp() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.setUserInfo(new PendingRequest());
        // the access level the login reply sets ("A" = all books)
        java.lang.reflect.Field mode = ClientDataCache.class.getDeclaredField("mode");
        mode.setAccessible(true);
        mode.set(cache, "A");
        window = SalesTopComponent.getDefault();
    }

    @Test
    public void backOrderLinesAreListed() {
        SalesEntryPanel2 panel = new SalesEntryPanel2(cache, window);
        Vector lines = new Vector();
        lines.add(line("1", "5.00"));
        lines.add(line("2", "10.00"));
        // The key "ExeBackOrders" picks the back-order handling, and the second argument is passed
        // as null.
        panel.handleAddedItems(lines, null, "ExeBackOrders");

        assertEquals(1, panel.getValueAt(0, 0));
        assertEquals(2, panel.getValueAt(1, 0));
        // Second line: 2 x 10.00 = 20.00.
        assertEquals(0, new BigDecimal("20.00").compareTo((BigDecimal) panel.getValueAt(1, 8)));
        // Row 2 lies past the two lines, and the panel returns "" there instead of failing.
        assertEquals("", panel.getValueAt(2, 0));
    }

    @Test
    public void distributedLinesAreListed() {
        SalesEntryPanel panel = new SalesEntryPanel(cache, window);
        Vector lines = new Vector();
        lines.add(line("1", "5.00"));
        lines.add(line("2", "10.00"));
        // The key "DISTRIBUTED" picks the distributed handling. Here column 8 shows the rate
        // 10.00, not an amount.
        panel.handleMessage(lines, null, "DISTRIBUTED");

        assertEquals(2, panel.getValueAt(1, 0));
        assertEquals(0, new BigDecimal("10.00").compareTo((BigDecimal) panel.getValueAt(1, 8)));
        assertEquals("", panel.getValueAt(2, 0));
    }

    /**
     * Only quantity and rate are set, and every other field keeps its default.
     */
    private static SaleItem line(String qty, String rate) {
        SaleItem line = new SaleItem();
        line.setQuantity(new BigDecimal(qty));
        line.setRate(new BigDecimal(rate));
        return line;
    }
}
