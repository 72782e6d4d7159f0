/*
 * Puts an item and a discount ledger (group 5, calculation type A, rate 12.5) in the company
 * cache, then builds one ledger entry whose only line refers to both. VoucherDataSource7 is
 * created over a ReportModel whose filter asks for the "Rate" detail, and the test reads the
 * invDetail field of the first entry. The HTML must contain the item name and the ledger's rate
 * formatted as a percentage.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertTrue;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.InvoiceLine;
import com.as.common.LedgerEntry2;
import com.as.common.messages.AccountRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Vector;

import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

/**
 * A voucher's rate detail shows the rate of each line's ledger, read through ReportFacade.getLedger
 * from the cached ledger accounts (a discount ledger of group 5 negated, with % for rate type "A").
 */
public class VoucherRateDetailTest {

    @Test
    public void lineLedgerRateShows() throws Exception {
        ClientDataCache cache = company("Acme Traders", "INR");

        Item item = new Item();
        item.setId(7L);
        item.setName("Steel Bolt");
        cache.getItemsById().put(7L, item);

        LedgerAccount discount = new LedgerAccount();
        discount.setId(30L);
        discount.setName("Trade Discount");
        discount.setGroupId(5L);
        discount.setCalculationType("A");
        discount.setRate(new BigDecimal("12.5"));
        cache.getLedgerAccountsById().put(30L, discount);

        InvoiceLine line = new InvoiceLine();
        line.setItemId(7L);
        line.setLedgerId(30L);
        // The line's own quantity 4 and rate 25 are not what the check looks for; the expected
        // figure is the ledger's 12.5.
        line.setQuantity(new BigDecimal("4"));
        line.setRate(new BigDecimal("25"));
        Vector lines = new Vector();
        lines.add(line);
        LedgerEntry2 entry = new LedgerEntry2();
        set(entry, "lines", lines);
        Vector entries = new Vector();
        entries.add(entry);

        AccountRequest filter = new AccountRequest();
        set(filter, "detailType", "Rate");
        VoucherDataSource7 ds = new VoucherDataSource7(new ReportModel(filter), entries);
        assertTrue(ds.next());
        JRDesignField field = new JRDesignField();
        field.setName("invDetail");
        String html = (String) ds.getFieldValue(field);
        // The expected text is formatted by the same default AdcNumberFormatter, so the check
        // follows its grouping and decimals: 12.5 negated is -12.5, and it is wrapped as "(" +
        // formatted + "%)".
        String rate = "(" + AdcNumberFormatter.getDefault().setAmount(new BigDecimal("-12.5")) + "%)";
        assertTrue(html, html.contains("Steel Bolt") && html.contains(rate));
    }
}
