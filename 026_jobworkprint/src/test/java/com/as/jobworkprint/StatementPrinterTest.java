package com.as.jobworkprint;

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

import java.awt.Window;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintText;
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
            ReportViewer viewer = null;
            for (int i = 0; i < 600 && viewer == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof ReportViewer && w.isVisible()) {
                        viewer = (ReportViewer) w;
                    }
                    if (w instanceof JDialog && w.isVisible()) {
                        throw new AssertionError("print failed with a message dialog");
                    }
                }
            }
            assertNotNull("no report viewer opened", viewer);
            Object panel = get(viewer, "reportPanel");
            JasperPrint print = (JasperPrint) get(panel, "jasperPrint");
            StringBuilder text = new StringBuilder();
            for (Object o : print.getPages().get(0).getElements()) {
                if (o instanceof JRPrintText) {
                    text.append(((JRPrintText) o).getFullText()).append('|');
                }
            }
            assertTrue(text.toString(), text.toString().contains("Ravi Weavers|"));
            assertTrue(text.toString(), text.toString().contains("Issue No. 12|"));
            assertTrue(text.toString(), text.toString().contains("100.00|"));
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            });
        }
    }

    /** A field the server fills. */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, String name) throws Exception {
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
