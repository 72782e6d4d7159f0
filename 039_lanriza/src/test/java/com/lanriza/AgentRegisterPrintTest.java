package com.lanriza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.GatePassItem;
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
 * The agent register print (RegisterReports.showAgentRegister): the gate pass items get their
 * running balance, an account with a flagged billing type shows the item's description after its
 * name, the viewer opens and its PDF button saves the register (needs a display).
 */
public class AgentRegisterPrintTest {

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
    public void agentRegisterPreviewSavesPdf() throws Exception {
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
        set(party, "billingType", 1L);
        cache.getAccountsById().put(party.getId(), party);
        cache.getLedgerAccountsById().put(party.getId(), party);

        Vector<GatePassItem> items = new Vector<GatePassItem>();
        for (String amount : new String[] {"100", "20"}) {
            GatePassItem item = new GatePassItem();
            item.setAccountId(2);
            item.setDate(new java.util.Date());
            item.setVoucherNumber("GP-" + amount);
            item.setDescription("bags");
            item.setAmount(new BigDecimal(amount));
            set(item, "additionalAmount", "5");
            items.add(item);
        }

        SwingUtilities.invokeAndWait(() -> new RegisterReports(items).showAgentRegister("Agent Register"));

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the register opens in the report viewer", viewer);
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the register is saved under prints", prints);
        assertTrue("one pdf", prints.length == 1);
        String pdf = new String(Files.readAllBytes(prints[0].toPath()), StandardCharsets.ISO_8859_1);
        // row amounts include the additional amount: 100 + 5 and 20 + 5
        for (String text : new String[] {"Sharma Traders {bags}", "105.00", "25.00", "Agent Register"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
