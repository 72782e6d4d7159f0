/*
 * Builds a repair issue report reply by hand, with one issued line whose item id points at a
 * product placed in the cache, and hands it to the jewellery message handler on the event thread.
 * The report window the handler opens is then found among the window registry's open top
 * components, and its table is read back cell by cell for the line's quantity and status.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.IssueSlipItem;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.ReportRecordMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Reports > Repair Issue Report: the server's RJIR reply, which JewelMessageHandler hands
 * to the report window, lists its issued lines by item name and quantity (runs under a display).
 */
public class RepairIssueReportTest {

    @Test(timeout = 60000)
    public void reportListsTheIssuedLines() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        // The cache's pendingRequest field is filled by reflection with an empty request before
        // any reply is handled.
        PrintTestSupport.set(cache, "pendingRequest", new com.as.common.messages.PendingRequest());
        ProductInfo ring = new ProductInfo();
        ring.setId(302L);
        ring.setName("Silver Ring");
        // Product 302 is the id the issued line below carries, so a lookup by that id finds it.
        cache.getProductsById().put(ring.getId(), ring);
        new Installer().restored();

        IssueSlipItem line = new IssueSlipItem();
        PrintTestSupport.set(line, "itemId", 302);
        PrintTestSupport.set(line, "issuedQty", new java.math.BigDecimal("2"));
        PrintTestSupport.set(line, "issueDate", java.sql.Date.valueOf("2026-12-14"));
        PrintTestSupport.set(line, "status", "Y");
        ReportRecordMessage reply = new ReportRecordMessage();
        reply.setModuleName("JEWEL");
        reply.setIssueType("RJIR");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-31"));
        PrintTestSupport.set(reply, "reportCode", "RJIR");
        Vector slips = new Vector();
        slips.add(line);
        PrintTestSupport.set(reply, "slips", slips);
        // The one vector is stored under both slips and records, so the handler finds the single
        // line whichever field it reads.
        PrintTestSupport.set(reply, "records", slips);
        EventQueue.invokeAndWait(() -> {
            JewelMessageHandler.getInstance().handleMessage(reply);
            try {
                IssueReportTable report = null;
                for (org.openide.windows.TopComponent window : org.openide.windows.TopComponent.getRegistry().getOpened()) {
                    // If more than one repair issue report is open, the last one the registry
                    // yields is the one checked.
                    if (window instanceof AsuiReportPanelTopComponent && "RepairIssueReportClass".equals(((AsuiReportPanelTopComponent) window).getReportType())) {
                        report = (IssueReportTable) PrintTestSupport.get(window, "view");
                    }
                }
                // the quantity column reads the line's product (its unit) by id
                assertEquals("2", report.getValueAt(0, 6).toString().replaceAll("\\.0*$", ""));
                // Column 9 holds the status, and a line stored with status Y is expected to show
                // as Active.
                assertEquals("Active", report.getValueAt(0, 9));
            } catch (Exception e) {
                // Wrapping any checked exception lets it leave the Runnable, so invokeAndWait
                // rethrows it and the test fails.
                throw new IllegalStateException(e);
            }
        });
    }
}
