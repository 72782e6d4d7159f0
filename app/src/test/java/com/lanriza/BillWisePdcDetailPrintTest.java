/*
 * Checks two paths of the bill-wise statement printer, with a company and one party set up in the
 * client cache. The first test prints the detail statement with post-dated cheques on the Swing
 * event thread. It then finds the shown viewer, saves its PDF under the user directory's prints
 * folder and reads the text back to check which amounts made it in. The second test builds the
 * outstanding report from a packing-slip reply, reads the resulting grid back out of the report
 * cache and sums the bill balances.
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
import com.as.common.JournalEntry;
import com.as.common.Receivable;
import com.as.common.messages.AccountRequest;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The bill-wise detail statement with post-dated cheques (BillWiseStatementPrinter.printDetailStatement):
 * the party's bills and its positive journal entries become one section (ChequeDataSource2), the
 * viewer opens and its PDF button saves the party, the paid total and the cheque total (needs a
 * display).
 */
public class BillWisePdcDetailPrintTest {

    @Test
    public void detailStatementWithChequesSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Traders", "INR");

        // The party goes into both the accounts map and the ledger-accounts map under id 2, the id
        // that the bill, the request and the cheque all point at.
        LedgerAccount party = new LedgerAccount();
        party.setId(2L);
        party.setName("Sharma Traders");
        party.setBalance(new BigDecimal("900"));
        cache.getAccountsById().put(party.getId(), party);
        cache.getLedgerAccountsById().put(party.getId(), party);

        // The bill's paid part is 1250.50 - 900 = 350.50, which the PDF must show as the paid
        // total; invoiceNo has no setter used here and is set by reflection.
        Receivable bill = new Receivable();
        bill.setAccountId(2L);
        set(bill, "invoiceNo", "INV-77");
        bill.setAmount(new BigDecimal("1250.5"));
        bill.setPayment(new BigDecimal("350.5"));
        bill.setBalance(new BigDecimal("900"));
        Vector<Receivable> bills = new Vector<Receivable>();
        bills.add(bill);
        CityWiseReportRequest request = new CityWiseReportRequest();
        request.setAccountId(2L);
        request.setTitle("Billwise Detail");
        request.setReceivables(bills);

        JournalEntry cheque = new JournalEntry();
        cheque.setLedgerId(2L);
        cheque.setAmount(new BigDecimal("475"));
        // A second journal entry on ledger 9 lets the test check that only entries of the
        // request's ledger end up in the statement.
        JournalEntry other = new JournalEntry();
        other.setLedgerId(9L);
        other.setAmount(new BigDecimal("60"));
        Vector<JournalEntry> journal = new Vector<JournalEntry>();
        journal.add(cheque);
        journal.add(other);
        AccountRequest pdc = new AccountRequest();
        set(pdc, "entries", journal);

        // Printing runs through invokeAndWait, so the viewer exists by the time the next line
        // looks for it.
        SwingUtilities.invokeAndWait(() -> new BillWiseStatementPrinter().printDetailStatement(request, pdc));

        ReportViewer viewer = shownViewer();
        assertNotNull("the statement opens in the report viewer", viewer);
        savePdf(viewer);
        // The prints folder must hold exactly one file, so the user directory has to be fresh for
        // this test.
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the report is saved under prints", prints);
        assertTrue("one pdf", prints.length == 1);
        String pdf = pdfText(prints[0]);
        // the party's section, its paid total and only its own cheque (475, not the other ledger's 60)
        for (String text : new String[] {"Sharma Traders", "350.50", "475.00"}) {
            // Each value is searched with parentheses around it, so 475.00 matches only as a whole
            // shown string and not as part of a longer number.
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
        // The negative check uses the same parenthesized form, so a 60.00 inside some other figure
        // would not trip it.
        assertTrue("the other ledger's cheque stays out", !pdf.contains("(60.00)"));
    }

    @Test
    public void packingSlipSpreadsOnlyThePaidPartOverTheBills() throws Exception {
        // This test wires the support class up itself before creating the company; no viewer is
        // opened, because the result is read from the report cache.
        com.as.report.PrintTestSupport.wire();
        ClientDataCache cache = company("Acme Traders", "INR");
        LedgerAccount party = new LedgerAccount();
        party.setId(2L);
        party.setName("Sharma Traders");
        party.setBalance(new BigDecimal("30")); // bills 100 and 80, of which 150 is paid
        cache.getAccountsById().put(party.getId(), party);
        cache.getLedgerAccountsById().put(party.getId(), party);
        Vector<Receivable> bills = new Vector<Receivable>();
        for (String amount : new String[] {"100", "80"}) {
            Receivable bill = new Receivable();
            bill.setAccountId(2L);
            bill.setAmount(new BigDecimal(amount));
            // Each bill is a sale document with no payment or balance set, so splitting the paid
            // part over the bills is left entirely to the report.
            bill.setDocumentCode("S");
            bill.setDueDate(java.sql.Date.valueOf("2999-12-31"));
            bills.add(bill);
        }
        JournalEntry entry = new JournalEntry();
        entry.setAccountId(2L);
        entry.setReceivables(bills);
        Vector<JournalEntry> entries = new Vector<JournalEntry>();
        entries.add(entry);
        AccountRequest reply = new AccountRequest();
        reply.setEntries(entries);
        set(reply, "responseType", "VouRes_PACKING_SLIP");

        new BillWiseStatementPrinter().buildOutstandingReport(reply);

        // The report hands its grid over through the report cache under the outstanding-report
        // key, not as a return value.
        CityWiseReportRequest grid = (CityWiseReportRequest) com.as.client.asui.common.ReportCache.getInstance().getValue("OUT_STANDING_REPORT");
        BigDecimal outstanding = BigDecimal.ZERO;
        for (Object bill : grid.getReceivables()) {
            outstanding = outstanding.add(((Receivable) bill).getBalance());
        }
        // Bills of 100 and 80 total 180 and the account owes 30, so 150 is paid and the bill
        // balances must add up to 30; compareTo ignores scale, so 30.00 passes too.
        assertTrue("outstanding " + outstanding, outstanding.compareTo(new BigDecimal("30")) == 0);
    }
}
