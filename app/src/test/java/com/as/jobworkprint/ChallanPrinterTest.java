/*
 * Seeds the shared client cache with a configured branch, company code "OS", party 7 and product
 * 3, which points to product info 5. It then builds a one-line challan for that party and product.
 * The challan is printed on the event thread while the test thread waits for the report viewer.
 * The JasperPrint is read from the viewer's private report panel, and its page text, in which the
 * assertions expect each cell's text to be followed by "|", is checked for heading, number and
 * item line. Preview mode is switched on for the print and reset in finally together with the
 * windows.
 */
package com.as.jobworkprint;

import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.pageText;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.waitForViewer;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ChallanItem;
import com.as.common.messages.JobWorkChallan;
import com.as.common.messages.Company;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Party;
import com.as.common.messages.Product;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/** The job-work challan opens in the report viewer (preview mode) with its heading, number and each item's description and quantity. */
public class ChallanPrinterTest {

    @Test
    public void challanShowsPartyAndItems() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        set(branch, "name", "Acme");
        branch.setMachineAccess("Y");
        set(branch, "taxInfo", new TaxDetails());
        set(branch, "taxDetails", new TaxDetails());
        set(branch, "settings", new com.as.common.messages.CompanyInfo());
        // The branch is configured before the formatter's date format is set up, and that date
        // format is then used to render the challan date.
        cache.configure(branch);
        cache.getFormatter().initDateFormat();
        set(cache, "mode", "A");
        // Preview mode is on so the challan is expected to open in the viewer; the finally block
        // turns it off again because the cache is shared.
        cache.setPreviewMode(true);
        Company company = new Company();
        set(company, "code", "OS");
        cache.getCompanyList().add(company);
        Party party = new Party();
        set(party, "name", "Ravi Weavers");
        set(party, "taxDetails", new TaxDetails());
        // Key 7 matches the challan's partyId, so the printer can find "Ravi Weavers".
        cache.getPartyMap().put(7L, party);
        Product product = new Product();
        set(product, "name", "Cotton Shirt");
        set(product, "infoId", 5L);
        // Product 3 matches the item's itemId, and its infoId 5 matches the ProductInfo stored on
        // the next line.
        cache.getProductMap().put(3L, product);
        cache.getProductInfos().put(5L, new ProductInfo());

        ChallanItem item = new ChallanItem();
        set(item, "itemId", 3L);
        set(item, "quantity", new BigDecimal("4"));
        set(item, "rate", new BigDecimal("12"));
        Vector items = new Vector();
        items.add(item);
        final JobWorkChallan challan = new JobWorkChallan();
        set(challan, "items", items);
        set(challan, "partyId", 7L);
        set(challan, "challanNo", "C-5");
        set(challan, "date", java.sql.Date.valueOf("2024-04-01"));

        try {
            // invokeLater returns at once, leaving the test thread free to poll for the viewer
            // while the challan is built on the event thread.
            SwingUtilities.invokeLater(() -> new ChallanPrinter(challan).printChallan());
            ReportViewer viewer = waitForViewer();
            assertNotNull("no report viewer opened", viewer);
            // Both the viewer's report panel and the panel's JasperPrint are private fields, read
            // by reflection.
            JasperPrint print = (JasperPrint) get(get(viewer, "reportPanel"), "jasperPrint");
            String text = pageText(print);
            assertTrue(text.toString(), text.toString().contains("Challan|"));
            assertTrue(text.toString(), text.toString().contains("Challan No C-5"));
            // The item's product name is followed by quantity 4, which the expected text shows
            // without decimals.
            assertTrue(text.toString(), text.toString().contains("Cotton Shirt|4|"));
        } finally {
            cache.setPreviewMode(false);
            disposeWindows();
        }
    }
}
