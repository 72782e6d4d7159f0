package com.lanriza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.StockTransaction;
import com.as.common.messages.AccountRequest;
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
 * The item consumption print (finance's consumption report of an invoice): ConsumptionReport
 * fills the consumption layout with the stock rows of the invoice, the viewer opens and its PDF
 * button saves the report (needs a display).
 */
public class ConsumptionPrintTest {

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
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        System.setProperty("Server.IP", "127.0.0.1");
        com.lowagie.text.Document.compress = false; // plain content streams, so the text can be read

        ClientDataCache cache = ClientDataCache.getInstance();
        set(cache, "mode", "A");
        BranchInfo company = new BranchInfo();
        set(company, "name", "Acme Traders");
        company.setTaxDetails(new TaxDetails());
        company.setSettings(new CompanyInfo());
        set(cache, "session", company);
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

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the consumption report opens in the report viewer", viewer);
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        String pdf = new String(Files.readAllBytes(new File(userDir, "prints/ConsAccount.pdf").toPath()), StandardCharsets.ISO_8859_1);
        for (String text : new String[] {"Sharma Traders", "R-1042",
                "W01 Wheat", "W01 Rice", "-12", "-7", "40.00", "55.50"}) {
            assertTrue(text, pdf.contains(text));
        }
    }
}
