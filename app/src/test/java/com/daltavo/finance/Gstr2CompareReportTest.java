/*
 * Builds a GSTR-2 comparison report directly from cached book lines and a filed-invoice reply,
 * then checks the merged taxable value before and after a reload. The cache holds a configured
 * branch, supplier ledger 7 with a GSTIN, tax code 3 at 18 percent and the book lines under
 * gstr2CompareData. onMessage runs first, so the report has data to reload.
 */
package com.daltavo.finance;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.GstrEntry;
import com.as.common.TaxRate2;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.GstRegistration;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.finance.AppContext;
import com.as.report.PrintTestSupport;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * GSTR-2 b2b comparison: book lines of one invoice, date and tax code are shown merged, and the
 * merged values stay the same when the report is reloaded.
 */
public class Gstr2CompareReportTest {

    /**
     * Every line shares ledger 7, invoice INV-5, its date and tax code 3, so lines from this
     * helper match unless a field is changed afterwards.
     */
    private static GstrEntry line(String taxable, String tax) throws Exception {
        GstrEntry e = new GstrEntry();
        PrintTestSupport.set(e, "oldName", "b2b");
        PrintTestSupport.set(e, "ledgerId", 7);
        PrintTestSupport.set(e, "invoiceNo", "INV-5");
        PrintTestSupport.set(e, "invoiceDate", Date.valueOf("2026-04-10"));
        PrintTestSupport.set(e, "taxCode", 3L);
        e.setTaxableValue(new BigDecimal(taxable));
        e.setTaxAmount(new BigDecimal(tax));
        e.setCessAmount(BigDecimal.ZERO);
        return e;
    }

    @Test
    public void mergedBookLinesKeepTheirSumOnReload() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        LedgerAccount supplier = new LedgerAccount();
        PrintTestSupport.set(supplier, "ledgerId", 7L);
        PrintTestSupport.set(supplier, "stateCode", 0);
        PrintTestSupport.set(supplier, "taxDetails", new TaxDetails());
        GstRegistration gst = new GstRegistration();
        gst.setGstin("29ABCDE1234F1Z5");
        PrintTestSupport.set(supplier, "gstRegistration", gst);
        cache.getLedgerAccountsById().put(7L, supplier);
        TaxRate2 tax = new TaxRate2();
        tax.setRate(new BigDecimal("18"));
        cache.getTaxesById().put(3L, tax);
        Vector book = new Vector();
        // At 18 percent, 600 gives a tax of 108 and 400 gives 72; merged, the taxable value is
        // 1000.
        book.add(line("600", "108"));
        book.add(line("400", "72"));
        cache.put("gstr2CompareData", book);
        // The filed entry is moved to invoice INV-9, so it is a different invoice from the book's
        // INV-5 lines.
        GstrEntry filed = line("250", "45");
        PrintTestSupport.set(filed, "invoiceNo", "INV-9");
        PrintTestSupport.set(filed, "gstin", "29ABCDE1234F1Z5");
        PrintTestSupport.set(filed, "stateName", "Karnataka");
        Vector entries = new Vector();
        entries.add(filed);
        AttribRelRequest reply = new AttribRelRequest();
        reply.setEntries(entries);

        Gstr2CompareReport report = new Gstr2CompareReport(AppContext.getInstance(), new AsuiReportPanelTopComponent());
        report.onMessage(reply);
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) report.getValueAt(0, 14)));
        // Reloading must give the same 1000 in column 14, and the cached first line must still
        // hold 600, so the merge did not add into the cached entry itself.
        report.reload(false);
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) report.getValueAt(0, 14)));
        assertEquals(0, new BigDecimal("600").compareTo(((GstrEntry) book.get(0)).getTaxableValue()));
    }
}
