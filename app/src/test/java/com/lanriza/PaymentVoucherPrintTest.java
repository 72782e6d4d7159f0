/*
 * Seeds ClientDataCache with two ledgers, their groups and a payment format, then prints one
 * Voucher through VoucherPrinter.printPaymentVouchers on the event thread. It then reads the saved
 * PDF. The voucher's party is Cash and its single item pays Sharma Traders, so the PDF must show
 * that ledger, its group, the narration and the amount. Each value is checked wrapped in
 * parentheses, the way PDF literal strings are written, so it must appear as one whole string in
 * the output.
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
import com.as.common.VoucherItem;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Voucher;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The payment voucher print (finance's print of a "P" voucher): VoucherPrinter.printPaymentVouchers
 * fills the payment voucher format of the company's voucher settings, the viewer opens and its PDF
 * button saves the voucher (needs a display).
 */
public class PaymentVoucherPrintTest {

    /**
     * The group id links the ledger to an AccountGroup with the same id in getAccountGroups; here
     * 10 is Cash-in-hand and 20 is Sundry Creditors.
     */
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

    @Test
    public void paymentVoucherPreviewSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Traders", "INR");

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
        // 1250.5 is expected in the PDF as 1250.50, with two decimal places.
        item.setAmount(new BigDecimal("1250.5"));
        item.setNarration("Bill 77 settled");
        Vector<VoucherItem> items = new Vector<VoucherItem>();
        items.add(item);
        // Voucher fields are set by name through set; a partyId of 1 points at Cash in the cache.
        Voucher voucher = new Voucher();
        set(voucher, "items", items);
        set(voucher, "partyId", 1L);
        set(voucher, "number", "PV-9");

        SwingUtilities.invokeAndWait(() -> new VoucherPrinter(voucher).printPaymentVouchers());

        ReportViewer viewer = shownViewer();
        assertNotNull("the voucher opens in the report viewer", viewer);
        savePdf(viewer);
        // The saved file is read by a fixed name, VoucherForm.pdf, rather than by listing the
        // prints folder.
        String pdf = pdfText(new File(userDir, "prints/VoucherForm.pdf"));
        for (String text : new String[] {"Sharma Traders", "Sundry Creditors", "Bill 77 settled", "1250.50"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
