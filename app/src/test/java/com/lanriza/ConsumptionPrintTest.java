/*
 * Prints the consumption report of one invoice from two stock rows on the Swing event thread, then
 * saves the shown viewer as PDF. It checks the file's text for the party name, the reference
 * joined to the invoice number, the item code with the item name, the negated quantities and the
 * two-decimal rates.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.StockTransaction;
import com.as.common.messages.AccountRequest;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The item consumption print (finance's consumption report of an invoice): ConsumptionReport
 * fills the consumption layout with the stock rows of the invoice, the viewer opens and its PDF
 * button saves the report (needs a display).
 */
public class ConsumptionPrintTest {

    /**
     * Builds one stock row by reflection, each for account 2 with item code W01 and reference R;
     * invoiceNo is taken as an Object so the int 1042 is stored as it is passed.
     */
    private static StockTransaction row(String itemName, String quantity, String rate, Object invoiceNo) throws Exception {
        StockTransaction st = new StockTransaction();
        set(st, "sourceType", "S");
        set(st, "accountId", 2L);
        set(st, "date", new java.sql.Date(System.currentTimeMillis()));
        set(st, "itemCode", "W01");
        set(st, "itemName", itemName);
        set(st, "quantity", new BigDecimal(quantity));
        set(st, "rate", new BigDecimal(rate));
        set(st, "reference", "R");
        set(st, "invoiceNo", invoiceNo);
        return st;
    }

    @Test
    public void consumptionPreviewSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat(); // as after login, with the company's date format
        cache.setPreviewMode(true);
        LedgerAccount party = new LedgerAccount();
        party.setId(2L);
        party.setName("Sharma Traders");
        set(party, "displayName", "Sharma Traders");
        cache.getAccountsById().put(2L, party);

        AccountRequest request = new AccountRequest();
        set(request, "type", "PCons");
        set(request, "invoiceNo", "1042");
        Vector items = new Vector();
        items.add(row("Wheat", "12", "40", 1042));
        items.add(row("Rice", "7", "55.5", 1042));

        ConsumptionReport report = new ConsumptionReport(request);
        report.setItems(items);
        SwingUtilities.invokeAndWait(report::printReport);

        ReportViewer viewer = shownViewer();
        assertNotNull("the consumption report opens in the report viewer", viewer);
        savePdf(viewer);
        // The file name is fixed, so the PDF is read by path instead of by listing the folder.
        String pdf = pdfText(new File(userDir, "prints/ConsAccount.pdf"));
        // Quantities 12 and 7 are expected as -12 and -7, and the rates to two decimals (40 to
        // 40.00, 55.5 to 55.50). Plain contains is used here, without parentheses.
        for (String text : new String[] {"Sharma Traders", "R-1042",
                "W01 Wheat", "W01 Rice", "-12", "-7", "40.00", "55.50"}) {
            assertTrue(text, pdf.contains(text));
        }
    }
}
