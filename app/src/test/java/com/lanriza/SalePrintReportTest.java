/*
 * Builds one sale line for party 11 and item 7 in ClientDataCache, runs
 * SalePrintReport.printReport on the event thread, saves the viewer's PDF and looks for each
 * expected value as a whole parenthesised PDF string. The company's stateCode and the party
 * contact's stateCode are both 8, which is the same-state case. disposeWindows runs after each
 * test so that a viewer it showed does not stay open for the next one.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.InvoiceLine;
import com.as.common.messages.Item;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The GST sale detail: SalePrintReport.printReport works out a sale line's taxable amount, the
 * same-state CGST/SGST half of its tax and the grand total, and the viewer's PDF button saves them
 * (needs a display). The line's item name and unit come from the cached Item.
 */
public class SalePrintReportTest {

    @After
    public void closeWindows() throws Exception {
        disposeWindows();
    }

    @Test
    public void gstSaleDetailSavesPdf() throws Exception {
        File userDir = userDir();
        ClientDataCache cache = company("Acme Traders", "INR");
        set(cache.getCompany(), "stateCode", 8L);

        LedgerAccount party = new LedgerAccount();
        party.setId(11L);
        party.setName("Sharma Traders");
        TaxDetails taxes = new TaxDetails();
        taxes.setGstin("08ABCDE1234F1Z5");
        party.setTaxDetails(taxes);
        ContactPerson contact = new ContactPerson();
        set(contact, "stateCode", 8L);
        set(party, "contact", contact);
        party.getContactInfo().setAddress("Station Road, Jaipur");
        cache.getAccountsById().put(11L, party);
        cache.getLedgerAccountsById().put(11L, party);

        // the item with its unit, as the login reply fills the items by id
        Item item = new Item();
        item.setId(7L);
        item.setName("Steel Bolt");
        set(item, "unitName", "Pcs");
        set(item, "decimalPlaces", 2);
        cache.getItemsById().put(7L, item);

        InvoiceLine line = new InvoiceLine();
        line.setItemId(7L);
        line.setAccountId(11L);
        line.setDate(Date.valueOf("2026-03-05"));
        line.setInvoiceNo("INV-9");
        line.setQuantity(new BigDecimal("10"));
        line.setRate(new BigDecimal("100"));
        line.setTotalAmount(new BigDecimal("1000"));
        // Scheme is given 1000, the same as the total amount. The expected taxable amount of
        // 1000.00 equals both, and also 10 x 100.
        line.setScheme(new BigDecimal("1000"));
        line.setExtraCharge(BigDecimal.ZERO);
        // A tax of 180 is 18% of 1000. Split in half for the same state, it gives CGST 90 and SGST
        // 90, expected as 90.00. The grand total is 1000 + 180 = 1180, expected as 1180.00.
        line.setTax(new BigDecimal("180"));
        line.setCess(BigDecimal.ZERO);
        Vector rows = new Vector();
        rows.add(line);

        SalePrintReport report = new SalePrintReport(rows, null, "AccountSale");
        report.setReportType(1);
        report.setReportTitle("GST Sale Detail");
        SwingUtilities.invokeAndWait(report::printReport);

        ReportViewer viewer = shownViewer();
        assertNotNull("the sale detail opens in the report viewer", viewer);
        savePdf(viewer);
        File[] pdfs = new File(userDir, "prints").listFiles();
        assertNotNull(pdfs);
        // Only the first listed file is read, and listFiles gives no fixed order, so the check
        // holds only while the print saves a single PDF.
        String pdf = pdfText(pdfs[0]);
        for (String text : new String[] {"Sharma Traders", "08ABCDE1234F1Z5", "INV-9", "Steel Bolt", "Pcs", "1000.00", "90.00", "1180.00"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
