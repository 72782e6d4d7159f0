/*
 * Feeds an FMSA analysis reply straight to MainApp and reads the resulting HO FMS Report on the
 * event thread. The reply has one row for part 1 with every quantity and value at zero. The report
 * must show that part's share as zero and its category as F. The cache is configured, the date
 * format initialised and the HeadOffice Installer restored before the reply, so the handler finds
 * its dependencies. The part is registered both in the item list and in the by-id map, so either
 * lookup path finds it.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.ReportRow;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Item;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * HeadOffice > Reports > FMS Analysis (runs under a display): the FMSA analysis of a period in which the part sold
 * nothing opens the HO FMS Report with the part's share of the total at zero, in category F.
 */
public class FmsAnalysisReplyTest {

    @Test(timeout = 30000)
    public void partWithoutSalesIsListedWithAZeroShare() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        // The reply's toDate is a formatted date string, so the date formatter is initialised
        // before the reply is handled.
        cache.getDateFormatter().initDateFormat();
        // Restoring the Installer registers MainApp as the HeadOffice window, as
        // HeadOfficeMenuTest checks, before its handler is called.
        new Installer().restored();
        // Part 1 has stock 5 but no sales, so any zero share comes from the sale figures, not from
        // an empty item.
        Item notebook = new Item();
        notebook.setItemId(1L);
        PrintTestSupport.set(notebook, "partId", 1L);
        PrintTestSupport.set(notebook, "stock", new BigDecimal("5"));
        cache.getItems().add(notebook);
        cache.getItemsById().put(1L, notebook);

        ReportRow row = new ReportRow();
        PrintTestSupport.set(row, "itemCode", 1L);
        // All four sale and purchase figures are zero, which gives a total of zero for the period.
        for (String qty : new String[] {"saleQty", "saleValue", "purchaseQty", "purchaseOrderQty"}) {
            PrintTestSupport.set(row, qty, BigDecimal.ZERO);
        }
        Vector rows = new Vector();
        rows.add(row);
        AnalysisMessage reply = new AnalysisMessage();
        reply.setModuleName("HEADOFFICE");
        PrintTestSupport.set(reply, "reportKey", "FMSA");
        // The branch id list is empty; the assertions only cover the one row carried in the reply.
        PrintTestSupport.set(reply, "branchIds", "");
        PrintTestSupport.set(reply, "toDate", "31/Dec/2026");
        PrintTestSupport.set(reply, "months", 3);
        PrintTestSupport.set(reply, "data", rows);
        PrintTestSupport.set(reply, "rows", rows);

        // A lambda cannot assign local variables, so the cell values leave the event thread
        // through this array.
        Object[] cells = new Object[2];
        EventQueue.invokeAndWait(() -> {
            MainApp.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("HO FMS Report");
            assertNotNull(window);
            // Column 11 holds the share of the total and column 13 the category, read before the
            // window is closed.
            cells[0] = window.getTable().getDataSource().getValueAt(0, 11);
            cells[1] = window.getTable().getDataSource().getValueAt(0, 13);
            window.close();
        });
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 0.00 would not equal 0.
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) cells[0]));
        assertEquals("F", cells[1]);
    }
}
