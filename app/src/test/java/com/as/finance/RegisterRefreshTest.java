/*
 * Checks the Refresh button of the purchase and sale registers. The shared routine sends a one-row
 * reply to window 5001, which opens the named register. It then presses Refresh and reads the
 * request that was written from the wire captured just before. Next it builds a two-row reply for
 * the period read back from that request and checks that the same window now lists two rows. Each
 * test passes a Register lambda that builds rows of its own type: PurchaseEntry under "entries"
 * for PD, or VoucherTracker under "dataList" for SD.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.PurchaseEntry;
import com.as.common.VoucherTracker;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.ReportDataRequest;
import com.as.common.messages.SaleReportRequest;
import com.as.report.PrintTestSupport;

import java.sql.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The purchase and sale registers' own Refresh (needs a display): each asks again for the report type and period it
 * shows, and the answer of that report type and period fills the same window with the rows held now.
 */
public class RegisterRefreshTest {

    /** The register's reply of the given period with that many rows. */
    private interface Register {
        /**
         * The row count lets the routine tell the first reply (1 row) from the refreshed one (2
         * rows).
         */
        ItemRateResponse reply(Date from, Date to, int rows) throws Exception;
    }

    private static void refreshListsTheRowsAgain(String window, Class<?> asked, String reportType, Register register) throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ItemRateResponse first = register.reply(Date.valueOf("2026-04-01"), Date.valueOf("2027-03-31"), 1);
        // The first reply goes through window 5001's handleMessage, the same route the refreshed
        // reply takes, and it opens the window the routine then looks up by name.
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(first));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent(window);
        java.io.ByteArrayOutputStream wire = PrintTestSupport.wire();

        // The wire is taken before this click, so the request read from it is the one Refresh
        // wrote.
        SwingUtilities.invokeAndWait(() -> PrintTestSupport.button(report, "Refresh").doClick());
        Object sent = PrintTestSupport.sent(wire, asked);
        assertNotNull(sent);
        assertEquals(reportType, get(sent, "reportType"));

        // The period is copied from the request, so the reply matches what Refresh asked for. For
        // example, a window showing 2026-04-01 to 2027-03-31 gets a reply of exactly that period.
        ItemRateResponse again = register.reply((Date) get(sent, "fromDate"), (Date) get(sent, "toDate"), 2);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(again));
        // The report reference was taken before Refresh, so two rows here mean the existing window
        // was refilled.
        assertEquals(2, report.getTable().getTable().getRowCount());
        PrintTestSupport.disposeWindows();
    }

    /**
     * The rows are set through reflection under the property name each register reads.
     */
    private static ItemRateResponse reply(String reportType, Date from, Date to, String rowsName, Vector rows) throws Exception {
        ItemRateResponse reply = new ItemRateResponse();
        reply.setModuleName("FIN");
        reply.setReportType(reportType);
        reply.setFromDate(from);
        reply.setToDate(to);
        set(reply, rowsName, rows);
        return reply;
    }

    @Test(timeout = 60000)
    public void purchaseRegisterRefreshListsThePurchasesAgain() throws Exception {
        refreshListsTheRowsAgain("Purchase Detail Report", ReportDataRequest.class, "PD", (from, to, count) -> {
            Vector rows = new Vector();
            // Each row gets a distinct entry id from 1 to count, all with the same invoice date.
            for (int i = 1; i <= count; i++) {
                PurchaseEntry row = new PurchaseEntry();
                set(row, "entryId", i);
                set(row, "invoiceDate", Date.valueOf("2026-12-14"));
                rows.add(row);
            }
            return reply("PD", from, to, "entries", rows);
        });
    }

    @Test(timeout = 60000)
    public void saleRegisterRefreshListsTheSalesAgain() throws Exception {
        refreshListsTheRowsAgain("Sale Detail Report", SaleReportRequest.class, "SD", (from, to, count) -> {
            Vector rows = new Vector();
            // Each sale row gets a distinct voucher id from 1 to count, kind S, an empty
            // OtherDetails and amount 250.
            for (int i = 1; i <= count; i++) {
                VoucherTracker row = new VoucherTracker();
                set(row, "voucherId", i);
                set(row, "voucherKind", "S");
                set(row, "gstDetails", new com.as.common.messages.OtherDetails());
                set(row, "amount", new java.math.BigDecimal("250"));
                rows.add(row);
            }
            return reply("SD", from, to, "dataList", rows);
        });
    }
}
