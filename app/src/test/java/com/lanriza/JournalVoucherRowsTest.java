/*
 * Fills compiled Jasper reports straight from Vectors of voucher rows and inspects the text
 * elements of the filled pages. Two tests load a .rep resource through ReportLoader and fill it
 * with JasperFillManager, an empty parameter map and a voucher data source. The third test seeds
 * ClientDataCache with two ledgers and a receipt format, has VoucherPrinter2 build the JasperPrint
 * itself, and reads its text through pageText.
 */
package com.lanriza;

import static org.junit.Assert.assertTrue;

import com.as.common.VoucherRecord;
import com.as.report.ReportLoader;
import com.as.report.VoucherDataSource;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/**
 * The journal form of VoucherPrinter2: one row per entry (party name as the row text, debit or
 * credit amount, narration) read by the report part's VoucherDataSource into the build-compiled
 * journalVoucher.rep.
 */
public class JournalVoucherRowsTest {

    /**
     * Each row gets only one side: a non-null debit wins and the credit argument is then ignored,
     * so passing both sets only the debit. Narration may be null, as the Cash row shows.
     */
    private static VoucherRecord row(String party, BigDecimal debit, BigDecimal credit, String narration) {
        VoucherRecord row = new VoucherRecord();
        row.setText(party);
        if (debit != null) {
            row.setDebitText(debit);
        } else {
            row.setCreditText(credit);
        }
        row.setNarration(narration);
        return row;
    }

    @Test
    public void journalRowsPrintNamesAndNarration() throws Exception {
        Vector rows = new Vector();
        rows.add(row("Mehta Stores", new BigDecimal("1500.00"), null, "Goods returned"));
        rows.add(row("Cash", null, new BigDecimal("1500.00"), null));
        JasperPrint print = JasperFillManager.fillReport(
                new ReportLoader().loadReport("/com/as/lanriza/objects/journalVoucher.rep"),
                new HashMap<String, Object>(), new VoucherDataSource(rows));
        // The full text of every text element on every page is joined with '|', so the assertion
        // message lists all printed fields. A value split across two elements would not match.
        StringBuilder text = new StringBuilder();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement e : page.getElements()) {
                if (e instanceof JRPrintText) {
                    text.append(((JRPrintText) e).getFullText()).append('|');
                }
            }
        }
        for (String s : new String[] {"Mehta Stores", "Cash", "Goods returned"}) {
            assertTrue(s + " in " + text, text.toString().contains(s));
        }
    }

    @Test
    public void accountingVoucherNamesACreditRowOnItsCreditSideOnly() throws Exception {
        // A credit-only entry whose debit is zero rather than null, so the data source receives a
        // 0 debit next to the 500.00 credit.
        com.as.common.JournalEntry credit = new com.as.common.JournalEntry();
        credit.setAccountName("Cash");
        credit.setDebitAmount(BigDecimal.ZERO);
        credit.setCreditAmount(new BigDecimal("500.00"));
        Vector rows = new Vector();
        rows.add(credit);
        JasperPrint print = JasperFillManager.fillReport(
                new ReportLoader().loadReport("/com/as/lanriza/objects/accountingVoucherForm.rep"),
                new HashMap<String, Object>(), new VoucherDataSource5(null, rows));
        // Only the first page is scanned. An element counts only when its whole text equals
        // "Cash", so a count of one means the name is printed once on that page.
        int names = 0;
        for (JRPrintElement e : print.getPages().get(0).getElements()) {
            if (e instanceof JRPrintText && "Cash".equals(((JRPrintText) e).getFullText())) {
                names++;
            }
        }
        assertTrue("the credit row names Cash once, not " + names + " times", names == 1);
    }

    @Test
    public void simpleReceiptOfTwoEntriesIsOneReceiptForTheirTotal() throws Exception {
        com.as.client.asui.common.ClientDataCache cache = com.as.report.PrintTestSupport.company("Acme Traders", "INR");
        // Each account goes into three cache maps: by id in two of them and by name in the third,
        // so a lookup by either key finds it.
        for (Object[] a : new Object[][] {{1L, "Cash"}, {2L, "Mehta Stores"}}) {
            com.as.common.messages.LedgerAccount l = new com.as.common.messages.LedgerAccount();
            l.setId((Long) a[0]);
            l.setName((String) a[1]);
            cache.getAccountsById().put(l.getId(), l);
            cache.getLedgerAccountsById().put(l.getId(), l);
            cache.getLedgerAccountsByName().put(l.getName(), l);
        }
        // The receipt format, category code R with form id 17, is added to the cache's orders
        // list.
        com.as.common.messages.DocumentOptions receipt = new com.as.common.messages.DocumentOptions();
        receipt.setCategoryCode("R");
        receipt.setFormId(17);
        cache.getOrders().add(receipt);
        Vector entries = new Vector();
        // Two entries of 400 and 600 against account 2 (Mehta Stores), with references CHQ400 and
        // CHQ600. The expected receipt total is 400 + 600 = 1000, printed as 1000.00.
        for (String amount : new String[] {"400", "600"}) {
            com.as.common.VoucherEntry e = new com.as.common.VoucherEntry();
            e.setAccountId(2L);
            e.setAmount(new BigDecimal(amount));
            e.setReference("CHQ" + amount);
            entries.add(e);
        }
        VoucherPrinter2 printer = new VoucherPrinter2(entries);
        // The printer's own account id is 1, which is Cash in the cache; buildReceipt(true)
        // returns the filled JasperPrint for inspection.
        printer.setAccountId(1L);
        JasperPrint print = printer.buildReceipt(true);
        String text = com.as.report.PrintTestSupport.pageText(print);
        // This passes only when both entries land on a single page and that page's text contains
        // their sum.
        assertTrue(print.getPages().size() + " pages, first: " + text, print.getPages().size() == 1 && text.contains("1000.00"));
    }
}
