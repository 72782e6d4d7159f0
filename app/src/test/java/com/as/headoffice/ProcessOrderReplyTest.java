/*
 * Feeds a PENDING_ORDER analysis reply with two orders to MainApp and reads the HO Process Order
 * report on the event thread. The ledger accounts 110 and 111 in the cache give the branch codes
 * BR1 and BR2 that the report shows for each order's dealer. The report also shows a fill
 * percentage derived from each order's ordered and balance quantities. The empty dealer id list
 * matches the All choice.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * HeadOffice > Data Input > Process Order, All submitted (runs under a display): the branches' pending orders come back
 * as the PENDING_ORDER analysis, which opens the HO Process Order listing each order with its branch code and fill %.
 */
public class ProcessOrderReplyTest {

    @Test(timeout = 30000)
    public void pendingOrdersOpenTheProcessOrderReport() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        // Both branch accounts are put in the by-id map, since each row's branch code comes from
        // its dealer id.
        LedgerAccount north = new LedgerAccount();
        north.setId(110L);
        PrintTestSupport.set(north, "code", "BR1");
        cache.getLedgerAccountsById().put(110L, north);
        LedgerAccount south = new LedgerAccount();
        south.setId(111L);
        PrintTestSupport.set(south, "code", "BR2");
        cache.getLedgerAccountsById().put(111L, south);

        Vector orders = new Vector();
        // PO-1 has 100 ordered and 100 outstanding; PO-2 has 200 ordered and 150 outstanding.
        orders.add(order(110L, "PO-1", "100", "100"));
        orders.add(order(111L, "PO-2", "200", "150"));
        AnalysisMessage reply = new AnalysisMessage();
        reply.setModuleName("HEADOFFICE");
        reply.setReportType("PENDING_ORDER");
        PrintTestSupport.set(reply, "reportKey", "PENDING_ORDER");
        PrintTestSupport.set(reply, "dealerIds", "");
        PrintTestSupport.set(reply, "data", orders);
        PrintTestSupport.set(reply, "records", orders);

        Object[] cells = new Object[4];
        EventQueue.invokeAndWait(() -> {
            MainApp.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("HO Process Order");
            assertNotNull(window);
            // Column 2 is the order number, column 3 the branch code and column 10 the fill
            // percentage.
            cells[0] = window.getTable().getDataSource().getValueAt(0, 2);
            cells[1] = window.getTable().getDataSource().getValueAt(0, 3);
            cells[2] = window.getTable().getDataSource().getValueAt(1, 3);
            cells[3] = window.getTable().getDataSource().getValueAt(1, 10);
            window.close();
        });
        assertEquals("PO-1", cells[0]);
        assertEquals("BR1", cells[1]);
        assertEquals("BR2", cells[2]);
        // Fill % for PO-2: (200 ordered - 150 outstanding) / 200 × 100 = 25; compareTo ignores
        // scale, so 25.00 also passes.
        assertEquals(0, new BigDecimal("25").compareTo((BigDecimal) cells[3]));
    }

    /**
     * Sets both dealerId and branchId to the branch id, with a fixed order amount of 1000 and the
     * current date.
     */
    private static OrderLine order(long branchId, String orderNo, String ordered, String balance) throws Exception {
        OrderLine line = new OrderLine();
        PrintTestSupport.set(line, "dealerId", branchId);
        PrintTestSupport.set(line, "branchId", branchId);
        PrintTestSupport.set(line, "orderNo", orderNo);
        PrintTestSupport.set(line, "orderDate", new java.util.Date());
        PrintTestSupport.set(line, "orderAmount", new BigDecimal("1000"));
        PrintTestSupport.set(line, "orderedQty", new BigDecimal(ordered));
        PrintTestSupport.set(line, "balanceQty", new BigDecimal(balance));
        return line;
    }
}
