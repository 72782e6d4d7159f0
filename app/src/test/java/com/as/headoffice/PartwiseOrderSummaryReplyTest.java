/*
 * Feeds a PART_ORDER_SUMMARY analysis reply to MainApp and reads the HO Partwise Order Summary on
 * the event thread. The cache must map ledger account 110 to code BR1, group 1 to Stationery and
 * part 1 to part number NB. The reply carries only ids, and the report turns them into these
 * labels. The single order line for dealer 110 has 100 ordered, none billed and 100 outstanding.
 * The expected row shows BR1, Stationery and NB in columns 1 to 3, and the title ends with the
 * branch code taken from the reply's dealer ids.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * HeadOffice > Reports > Partwise Order Summary of one branch (runs under a display): the branches' pending orders
 * come back as the PART_ORDER_SUMMARY analysis, whose dealer ids name the branch in the title and whose lines are
 * listed part by part.
 */
public class PartwiseOrderSummaryReplyTest {

    @Test(timeout = 30000)
    public void pendingOrdersAreListedPartByPart() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        // Account 110 is found through the by-id map; its code BR1 feeds both the title suffix and
        // column 1.
        LedgerAccount north = new LedgerAccount();
        north.setId(110L);
        PrintTestSupport.set(north, "code", "BR1");
        cache.getLedgerAccountsById().put(110L, north);
        // Group 1 supplies the Stationery label shown in column 2 for items in that group.
        ItemGroup stationery = new ItemGroup();
        stationery.setId(1L);
        stationery.setName("Stationery");
        cache.getGroupsById().put(1L, stationery);
        // The notebook goes only into the item list, not the by-id map, so the report must find
        // part 1 through the list.
        Item notebook = new Item();
        notebook.setItemId(1L);
        notebook.setGroupId(1L);
        PrintTestSupport.set(notebook, "partId", 1L);
        PrintTestSupport.set(notebook, "partNo", "NB");
        cache.getItems().add(notebook);

        OrderLine order = new OrderLine();
        PrintTestSupport.set(order, "dealerId", 110L);
        PrintTestSupport.set(order, "itemId", 1L);
        // The order date is the current time; the assertions do not depend on where it falls
        // relative to the reply's from and to dates.
        PrintTestSupport.set(order, "orderDate", new java.util.Date());
        // 100 ordered, 0 billed and 100 outstanding, with no purchase order quantity pending.
        PrintTestSupport.set(order, "orderQty", new BigDecimal("100"));
        PrintTestSupport.set(order, "billedQty", BigDecimal.ZERO);
        PrintTestSupport.set(order, "balanceQty", new BigDecimal("100"));
        PrintTestSupport.set(order, "balancePoQty", BigDecimal.ZERO);
        Vector orders = new Vector();
        orders.add(order);
        AnalysisMessage reply = new AnalysisMessage();
        reply.setModuleName("HEADOFFICE");
        reply.setReportType("PART_ORDER_SUMMARY");
        reply.setFromDate("2026-12-01");
        reply.setToDate("2026-12-31");
        PrintTestSupport.set(reply, "reportKey", "PART_ORDER_SUMMARY");
        // A single dealer id, 110, which is why the title names one branch.
        PrintTestSupport.set(reply, "dealerIds", "110");
        PrintTestSupport.set(reply, "data", orders);
        PrintTestSupport.set(reply, "lines", orders);

        // A lambda cannot assign local variables, so the title and the three cells leave the event
        // thread through this array.
        Object[] cells = new Object[4];
        EventQueue.invokeAndWait(() -> {
            MainApp.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent window =
                    (AsuiReportPanelTopComponent) cache.getComponent("HO Partwise Order Summary");
            assertNotNull(window);
            cells[0] = window.getTable().getDataSource().getReportTitle();
            cells[1] = window.getTable().getDataSource().getValueAt(0, 1);
            cells[2] = window.getTable().getDataSource().getValueAt(0, 2);
            cells[3] = window.getTable().getDataSource().getValueAt(0, 3);
            window.close();
        });
        // Only the end of the title is checked, so the start of the title can change without
        // breaking the test.
        assertTrue(((String) cells[0]).endsWith("{ Branch- BR1 }"));
        assertEquals("BR1", cells[1]);
        assertEquals("Stationery", cells[2]);
        assertEquals("NB", cells[3]);
    }
}
