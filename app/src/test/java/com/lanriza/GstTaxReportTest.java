/*
 * Builds the GST payable report from two tax entries and checks each row's scaled tax without
 * printing. 180 x 500 / 1000 gives 90, and the entry with a zero total gets zero instead of
 * failing the division.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.common.TaxEntry;
import com.as.common.messages.AccountRequest;

import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * The GST payable report scales each entry's tax by its adjustment over its total; an entry whose
 * total is zero has a tax share of zero and the report is still built.
 */
public class GstTaxReportTest {

    /**
     * Makes a sales tax entry with no deduction; total and deduction are set by reflection, the
     * rest through setters.
     */
    private static TaxEntry entry(String total, String adjustment, String tax, String invoice) throws Exception {
        TaxEntry entry = new TaxEntry();
        set(entry, "totalAmount", new BigDecimal(total));
        set(entry, "deduction", BigDecimal.ZERO);
        entry.setAdjustment(new BigDecimal(adjustment));
        entry.setTax(new BigDecimal(tax));
        entry.setType("S");
        entry.setInvoice(invoice);
        entry.setDate(Date.valueOf("2024-04-01"));
        return entry;
    }

    @Test
    public void zeroTotalEntryHasNoTaxShare() throws Exception {
        company("Acme Traders", "INR").getFormatter().initDateFormat();
        Vector entries = new Vector();
        entries.add(entry("1000", "500", "180", "1"));
        entries.add(entry("0", "0", "0", "2"));
        AccountRequest request = new AccountRequest();
        request.setEntries(entries);

        GstTaxReport report = new GstTaxReport(request);
        // Every open window is disposed right after the report is built; only the report's
        // taxableRows field is checked.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }

        // Rows follow the order of the entries: row 0 is the entry with the 1000 total, row 1 the
        // zero one.
        assertEquals(0, new BigDecimal("90").compareTo(((TaxEntry) report.taxableRows.get(0)).getTax()));
        assertEquals(0, ((TaxEntry) report.taxableRows.get(1)).getTax().signum());
    }
}
