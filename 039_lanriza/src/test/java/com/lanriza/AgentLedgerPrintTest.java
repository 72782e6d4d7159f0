package com.lanriza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Receivable;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The agent wise ledger print (FinanceReportPrinter.printAgentLedger): the receivables fill the
 * agent ledger layout through AgingDataSource, the viewer opens and its PDF button saves the
 * report with the party, the bill and its overdue bucket (needs a display).
 */
public class AgentLedgerPrintTest {

    private static void set(Object target, String name, Object value) throws Exception {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static JButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) {
                return (JButton) child;
            }
            if (child instanceof Container) {
                JButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void agentLedgerPreviewSavesPdf() throws Exception {
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        System.setProperty("Server.IP", "127.0.0.1");
        com.lowagie.text.Document.compress = false; // plain content streams, so the text can be read

        ClientDataCache cache = ClientDataCache.getInstance();
        set(cache, "mode", "A");
        BranchInfo company = new BranchInfo();
        set(company, "name", "Acme Traders");
        set(company, "currency", "INR");
        company.setTaxDetails(new TaxDetails());
        company.setSettings(new CompanyInfo());
        set(cache, "session", company);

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

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the agent ledger opens in the report viewer", viewer);
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the report is saved under prints", prints);
        assertTrue("one pdf", prints.length == 1);
        String pdf = new String(Files.readAllBytes(prints[0].toPath()), StandardCharsets.ISO_8859_1);
        // party in the ledger column, the bill, its amount and the 31-60 day bucket (balance2)
        for (String text : new String[] {"Sharma Traders", "INV-77", "1250.50", "800.00", "Agent Ledger"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
