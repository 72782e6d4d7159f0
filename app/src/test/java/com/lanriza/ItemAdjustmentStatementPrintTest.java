/*
 * Prints the item detail adjustment statement from a server reply placed in the report cache and
 * saves the shown viewer's PDF under a fresh user directory. It then reads the printer's private
 * report parameters and output rows by reflection. The request given to printFromRequest carries
 * only a request type, a message key and an empty data vector, so the sale entries reach the
 * printer only through the cached reply. The cache entry is expected to be gone after printing.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportCache;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetail;
import com.as.report.ReportViewer;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The item detail adjustment statement (StatementPrinter2.printFromRequest): the cached request's
 * ledger entries and their item lines become statement rows, sorted and totalled, and the
 * horizontal tax layout opens in the viewer, whose PDF button saves it (needs a display).
 */
public class ItemAdjustmentStatementPrintTest {

    /**
     * Reads a field declared on the target's own class; getDeclaredField does not find fields
     * inherited from a superclass.
     */
    private static Object get(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Builds one sale of item 7 for account 2 with one invoice line and an empty tax detail, dated
     * the given number of days back. daysAgo times 86400000L is computed as a long, so large day
     * counts do not overflow an int.
     */
    private static LedgerEntry2 sale(String voucherNo, int daysAgo, String qty, String rate) throws Exception {
        InvoiceLine line = new InvoiceLine();
        line.setItemId(7L);
        line.setDescription("Item " + voucherNo);
        line.setQuantity(new BigDecimal(qty));
        line.setRate(new BigDecimal(rate));
        line.setTaxDetail(new TaxDetail());
        Vector lines = new Vector();
        lines.add(line);
        LedgerEntry2 entry = new LedgerEntry2();
        entry.setVoucherNo(voucherNo);
        entry.setEntryType("S");
        entry.setDate(new java.sql.Date(System.currentTimeMillis() - daysAgo * 86400000L));
        set(entry, "accountId", 2L);
        set(entry, "invoiceLines", lines);
        return entry;
    }

    @Test
    public void itemAdjustmentStatementSavesPdf() throws Exception {
        // A new temporary directory as netbeans.user gives an empty prints folder, so exactly one
        // PDF is expected there.
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        System.setProperty("Server.IP", "127.0.0.1");

        ClientDataCache cache = company("Acme Traders", "INR");
        cache.getMenuState().initDateFormat(); // as after login, with the company's date format

        LedgerAccount party = new LedgerAccount();
        party.setId(2L);
        party.setName("Sharma Traders");
        cache.getAccountsById().put(party.getId(), party);
        cache.getLedgerAccountsById().put(party.getId(), party);

        // the server's item detail reply, as the printer finds it in the report cache
        CityWiseReportRequest details = new CityWiseReportRequest();
        Vector entries = new Vector();
        // The sales are added newest first (10, then 40 days ago), so it is the sort that brings
        // S-1 to the top.
        entries.add(sale("S-2", 10, "4", "25"));
        entries.add(sale("S-1", 40, "10", "5"));
        details.setData(entries);
        details.setAccountId(2L);
        set(details, "fromDate", new java.util.Date(System.currentTimeMillis() - 90L * 86400000L));
        set(details, "toDate", new java.util.Date());
        Vector cached = new Vector();
        cached.add(details);
        ReportCache.getInstance().put("ITEM_DETAIL_ADJUSTMENTS", cached);

        CityWiseReportRequest request = new CityWiseReportRequest();
        request.setRequestType("ITEM_DETAIL_ADJUSTMENT");
        request.setMsg_key("sale_Adj_Taxes_H");
        request.setData(new Vector());

        StatementPrinter2 printer = new StatementPrinter2();
        SwingUtilities.invokeAndWait(() -> printer.printFromRequest(request));

        ReportViewer viewer = shownViewer();
        assertNotNull("the statement opens in the report viewer", viewer);
        savePdf(viewer);
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the report is saved under prints", prints);
        assertEquals("one pdf", 1, prints.length);
        // The file is read as text and must begin with the PDF header.
        assertTrue("a pdf", pdfText(prints[0]).startsWith("%PDF"));

        // both sales are statement rows: the net total is 10 x 5 + 4 x 25, oldest bill first
        HashMap params = (HashMap) get(printer, "reportParams");
        // compareTo ignores scale, so 150.00 passes as well as 150.
        assertEquals(0, new BigDecimal("150").compareTo((BigDecimal) params.get("nettotal")));
        // The title must contain "for" followed by the party's name.
        assertTrue(String.valueOf(params.get("title")), String.valueOf(params.get("title")).contains("for Sharma Traders"));
        Vector rows = (Vector) get(printer, "outputLines");
        assertEquals(2, rows.size());
        assertEquals("S-1", ((com.as.common.messages.MessageRow) rows.get(0)).getInvoiceNo());
        // The cached reply must be removed after printing, so the key reads back as null.
        assertTrue("the cache entry is cleared", ReportCache.getInstance().get("ITEM_DETAIL_ADJUSTMENTS") == null);
    }
}
