/*
 * Seeds the shared client cache with a configured branch, buyer 7 carrying an invoice heading,
 * product 3 and product info 5. It then builds a one-line sale invoice that names party 7 as both
 * account and buyer. Printing runs on the event thread while the test thread waits for the report
 * viewer. The page text from the viewer's JasperPrint is then checked for the buyer, invoice
 * number and the line's item and quantity, and the windows are disposed in finally.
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
import com.as.common.InvoiceRow;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Party;
import com.as.common.messages.Product;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/** The job-work sale invoice opens in the report viewer with the buyer, the invoice number and each line's item and amounts. */
public class SaleInvoicePrinterTest {

    @Test
    public void invoiceShowsBuyerAndLines() throws Exception {
        // DefaultPrint is a JVM-wide property that another test could have set, so it is cleared
        // to keep a leftover value from reaching this print.
        System.clearProperty("DefaultPrint");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        set(branch, "taxInfo", new TaxDetails());
        cache.configure(branch);
        set(cache, "mode", "A");
        Party buyer = new Party();
        set(buyer, "name", "Ravi Weavers");
        set(buyer, "invoiceHeading", "Tax Invoice");
        set(buyer, "taxDetails", new TaxDetails());
        // The same key 7 serves both accountId and buyerId on the invoice.
        cache.getPartyMap().put(7L, buyer);
        Product product = new Product();
        set(product, "name", "Cotton Shirt");
        cache.getProductMap().put(3L, product);
        cache.getProductInfos().put(5L, new ProductInfo());

        // The line is 4 at 12.50, and amount is set explicitly to 50.00, which equals 4 × 12.50.
        InvoiceRow line = new InvoiceRow();
        set(line, "itemId", 3L);
        set(line, "productInfoId", 5L);
        set(line, "quantity", new BigDecimal("4"));
        set(line, "rate", new BigDecimal("12.50"));
        set(line, "amount", new BigDecimal("50.00"));
        Vector lines = new Vector();
        lines.add(line);
        final SaleInvoice invoice = new SaleInvoice();
        set(invoice, "lines", lines);
        set(invoice, "accountId", 7L);
        set(invoice, "buyerId", 7L);
        set(invoice, "invoiceNo", "S-41");

        try {
            // invokeLater returns at once, so the test thread goes on to wait for the viewer while
            // the invoice prints on the event thread.
            SwingUtilities.invokeLater(() -> new SaleInvoicePrinter(invoice).print());
            ReportViewer viewer = waitForViewer();
            assertNotNull("no report viewer opened", viewer);
            JasperPrint print = (JasperPrint) get(get(viewer, "reportPanel"), "jasperPrint");
            String text = pageText(print);
            assertTrue(text.toString(), text.toString().contains("Ravi Weavers|"));
            assertTrue(text.toString(), text.toString().contains("Invoice No S-41"));
            assertTrue(text.toString(), text.toString().contains("Cotton Shirt|"));
            assertTrue(text.toString(), text.toString().contains("Cotton Shirt|4|"));
        } finally {
            disposeWindows();
        }
    }
}
