/*
 * Seeds the shared client cache with a configured branch and party 7. It then builds a statement
 * request whose ledger names that party, holds one entry issuing "10" and has one Issue row,
 * document 12, for 100.00. The statement is printed on the event thread while the test thread
 * waits for the report viewer. The page text of the viewer's JasperPrint is then checked for the
 * party name, the entry label and the amount, and the windows are disposed in finally.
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
import com.as.common.LedgerItem;
import com.as.common.StatementRow;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Party;
import com.as.common.messages.StatementRequest;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/** The job-work account statement opens in the report viewer with the party and each entry's text. */
public class StatementPrinterTest {

    @Test
    public void statementShowsThePartyAndItsEntries() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        cache.configure(branch);
        Party party = new Party();
        set(party, "id", 7L);
        set(party, "name", "Ravi Weavers");
        cache.getPartyMap().put(7L, party);

        LedgerItem entry = new LedgerItem();
        set(entry, "issued", "10");
        Vector entries = new Vector();
        entries.add(entry);
        LedgerAccount ledger = new LedgerAccount();
        set(ledger, "partyId", 7L);
        ledger.setEntries(entries);
        // A row of docType "Issue" and docNo "12" is expected to print as "Issue No. 12".
        StatementRow row = new StatementRow();
        set(row, "docType", "Issue");
        set(row, "docNo", "12");
        set(row, "amount", new BigDecimal("100.00"));
        Vector rows = new Vector();
        rows.add(row);
        final StatementRequest request = new StatementRequest();
        set(request, "ledger", ledger);
        set(request, "rows", rows);

        try {
            SwingUtilities.invokeLater(() -> new StatementPrinter(request).print());
            ReportViewer viewer = waitForViewer();
            assertNotNull("no report viewer opened", viewer);
            Object panel = get(viewer, "reportPanel");
            JasperPrint print = (JasperPrint) get(panel, "jasperPrint");
            String text = pageText(print);
            assertTrue(text.toString(), text.toString().contains("Ravi Weavers|"));
            assertTrue(text.toString(), text.toString().contains("Issue No. 12|"));
            // The amount is expected with its two decimals kept, as "100.00".
            assertTrue(text.toString(), text.toString().contains("100.00|"));
        } finally {
            disposeWindows();
        }
    }
}
