package com.lanriza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.VoucherItem;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.common.messages.Voucher;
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
 * The payment voucher print (finance's print of a "P" voucher): VoucherPrinter.printPaymentVouchers
 * fills the payment voucher format of the company's voucher settings, the viewer opens and its PDF
 * button saves the voucher (needs a display).
 */
public class PaymentVoucherPrintTest {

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

    private static LedgerAccount account(long id, String name, long groupId) {
        LedgerAccount a = new LedgerAccount();
        a.setId(id);
        a.setName(name);
        a.setGroupId(groupId);
        return a;
    }

    private static AccountGroup group(long id, String name) {
        AccountGroup g = new AccountGroup();
        g.setId(id);
        g.setName(name);
        return g;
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
    public void paymentVoucherPreviewSavesPdf() throws Exception {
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

        for (LedgerAccount a : new LedgerAccount[] {account(1L, "Cash", 10L), account(2L, "Sharma Traders", 20L)}) {
            cache.getAccountsById().put(a.getId(), a);
            cache.getLedgerAccountsById().put(a.getId(), a);
            cache.getLedgerAccountsByName().put(a.getName(), a);
        }
        cache.getAccountGroups().add(group(10L, "Cash-in-hand"));
        cache.getAccountGroups().add(group(20L, "Sundry Creditors"));
        DocumentOptions paymentFormat = new DocumentOptions();
        paymentFormat.setVoucherType("P");
        paymentFormat.setFormat(22);
        cache.getOrders().add(paymentFormat);

        VoucherItem item = new VoucherItem();
        item.setAccountId(2L);
        item.setAmount(new BigDecimal("1250.5"));
        item.setNarration("Bill 77 settled");
        Vector<VoucherItem> items = new Vector<VoucherItem>();
        items.add(item);
        Voucher voucher = new Voucher();
        set(voucher, "items", items);
        set(voucher, "partyId", 1L);
        set(voucher, "number", "PV-9");

        SwingUtilities.invokeAndWait(() -> new VoucherPrinter(voucher).printPaymentVouchers());

        ReportViewer viewer = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ReportViewer && w.isVisible()) {
                viewer = (ReportViewer) w;
            }
        }
        assertNotNull("the voucher opens in the report viewer", viewer);
        final ReportViewer shown = viewer;
        SwingUtilities.invokeAndWait(() -> {
            button(shown, "PDF").doClick();
            shown.dispose();
        });
        String pdf = new String(Files.readAllBytes(new File(userDir, "prints/VoucherForm.pdf").toPath()), StandardCharsets.ISO_8859_1);
        for (String text : new String[] {"Sharma Traders", "Sundry Creditors", "Bill 77 settled", "1250.50"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
