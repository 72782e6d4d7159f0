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
import com.as.common.Receivable;
import com.as.common.messages.LedgerAccount;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The agent wise ledger print (FinanceReportPrinter.printAgentLedger): the receivables fill the
 * agent ledger layout through AgingDataSource, the viewer opens and its PDF button saves the
 * report with the party, the bill and its overdue bucket (needs a display).
 */
public class AgentLedgerPrintTest {

    @Test
    public void agentLedgerPreviewSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Traders", "INR");

        LedgerAccount party = new LedgerAccount();
        party.setId(2L);
        party.setName("Sharma Traders");
        cache.getAccountsById().put(party.getId(), party);
        cache.getLedgerAccountsById().put(party.getId(), party);

        Receivable bill = new Receivable();
        set(bill, "partyId", 2L);
        set(bill, "invoiceNo", "INV-77");
        bill.setInvoiceDate(new java.sql.Date(System.currentTimeMillis() - 50L * 86400000L));
        bill.setDueDate(new java.sql.Date(System.currentTimeMillis() - 45L * 86400000L));
        bill.setAmount(new BigDecimal("1250.5"));
        bill.setBalance(new BigDecimal("800"));
        Vector<Receivable> rows = new Vector<Receivable>();
        rows.add(bill);

        SwingUtilities.invokeAndWait(() -> new FinanceReportPrinter().printAgentLedger(rows, "Agent Ledger", 1));

        ReportViewer viewer = shownViewer();
        assertNotNull("the agent ledger opens in the report viewer", viewer);
        savePdf(viewer);
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the report is saved under prints", prints);
        assertTrue("one pdf", prints.length == 1);
        String pdf = pdfText(prints[0]);
        // party in the ledger column, the bill, its amount and the 31-60 day bucket (balance2)
        for (String text : new String[] {"Sharma Traders", "INV-77", "1250.50", "800.00", "Agent Ledger"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
