package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.VoucherTracker;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The sale register's "Print" (004 SaleInvoiceTable hands its selected VoucherTracker rows and the
 * statement print type to SaleStatementPrinter(Vector, int)): the rows are read as invoice lines,
 * the statement opens in the viewer with each bill and the book's total (needs a display).
 */
public class SaleRegisterStatementPrintTest {

    @Test
    public void registerRowsPrintAsSaleStatement() throws Exception {
        userDir();
        ClientDataCache cache = company("Acme Traders", "INR");
        for (Object[] ledger : new Object[][] {{2L, "Sharma Traders"}, {5L, "Sale Book"}}) {
            LedgerAccount account = new LedgerAccount();
            account.setId((Long) ledger[0]);
            account.setName((String) ledger[1]);
            cache.getAccountsById().put(account.getId(), account);
        }

        Vector<VoucherTracker> rows = new Vector<VoucherTracker>();
        for (String[] bill : new String[][] {{"S-101", "118.00", "2"}, {"S-102", "236.00", "3"}}) {
            VoucherTracker row = new VoucherTracker();
            row.setPartyId(2L);
            row.setBookId(5L);
            row.setDate(new java.util.Date());
            row.setAmount(new BigDecimal(bill[1]));
            row.setQuantity(new BigDecimal(bill[2]));
            set(row, "invoiceNo", bill[0]);
            rows.add(row);
        }

        SwingUtilities.invokeAndWait(() -> {
            SaleStatementPrinter printer = new SaleStatementPrinter(rows, 0);
            printer.setTitle("Sale Register");
            printer.print();
        });

        assertNotNull("the statement opens in the report viewer", shownViewer());
        String text = viewerText();
        // both bills, the title, and the book's total under the statement (118 + 236)
        for (String shown : new String[] {"S-101|", "S-102|", "118.00|", "Sale Register|", "Book : Sale Book", "Amt : 354.00"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
    }
}
