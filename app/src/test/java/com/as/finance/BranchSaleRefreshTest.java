/*
 * Drives the finance window 5001 with a built SD_BRANCH reply, clicks the Sale Detail Report's
 * Refresh and reads back the request written to the captured wire. The reply helper puts the
 * branches under branchList. The outgoing request must carry the same Vector in dataList, under
 * module BRANCH, with the reply's from date. A second identical reply must leave the very same
 * component registered under the report's name.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ItemRateResponse;
import com.as.report.PrintTestSupport;

import java.sql.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Branch Accounting > Reports > Branches Sale, then the Sale Detail Report's own Refresh (needs a display): it asks
 * again as a BRANCH ItemRateResponse of report type SD_BRANCH with the shown period and branches, and the answer of
 * that report type fills the same window.
 */
public class BranchSaleRefreshTest {

    @Test(timeout = 60000)
    public void branchSaleRefreshAsksForTheShownBranches() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        Vector branches = new Vector();
        branches.add(111L);
        ItemRateResponse first = reply(branches);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(first));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Sale Detail Report");
        assertNotNull(report);
        // Capturing starts only once the report is open, and the request read below is the one the
        // Refresh click writes.
        java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();

        SwingUtilities.invokeAndWait(() -> PrintTestSupport.button(report, "Refresh").doClick());
        ItemRateResponse sent = PrintTestSupport.sent(wire, ItemRateResponse.class);
        assertEquals("BRANCH", sent.getModuleName());
        assertEquals("SD_BRANCH", get(sent, "reportType"));
        assertEquals(Date.valueOf("2026-12-01"), get(sent, "fromDate"));
        assertEquals(branches, get(sent, "dataList"));

        ItemRateResponse again = reply(branches);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(again));
        // assertSame, not just non-null: the answer to the refresh must fill the existing window
        // rather than register a new one.
        assertSame(report, cache.getComponent("Sale Detail Report"));
        PrintTestSupport.disposeWindows();
    }

    /**
     * Builds the server's answer: module FIN, report type and message key both SD_BRANCH, a
     * one-month period and an empty data list. Each call returns a new object, so the two replies
     * are distinct instances holding the same branch Vector.
     */
    private static ItemRateResponse reply(Vector branches) throws Exception {
        ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        reply.setReportType("SD_BRANCH");
        reply.setMsg_key("SD_BRANCH");
        reply.setFromDate(Date.valueOf("2026-12-01"));
        reply.setToDate(Date.valueOf("2026-12-31"));
        PrintTestSupport.set(reply, "branchList", branches);
        reply.setDataList(new Vector());
        return reply;
    }
}
