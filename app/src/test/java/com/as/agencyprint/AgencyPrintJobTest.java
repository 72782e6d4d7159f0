/*
 * Fills the agency voucher report from one sale and one purchase and checks the text of the single
 * page produced. Party names are resolved from ledger accounts put into the shared client cache by
 * id. The sale's customer (42) and the purchase's supplier (41) must therefore show up as "Beta
 * Stores" and "Alpha Traders". The company name from the configured branch must also appear.
 */
package com.as.agencyprint;

import static com.as.report.PrintTestSupport.pageText;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PurchaseMessage;
import com.as.common.messages.SaleMessage;

import java.math.BigDecimal;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/** The agency voucher print: the sale and its purchase each print as a row under the company and sale number. */
public class AgencyPrintJobTest {

    @Test
    public void voucherPrintsTheSaleAndThePurchase() throws Exception {
        System.setProperty("java.awt.headless", "true");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        cache.configure(branch);
        // Registered before the print is filled, so ids 42 and 41 on the messages resolve to these
        // names.
        ledger(cache, 42L, "Beta Stores");
        ledger(cache, 41L, "Alpha Traders");
        SaleMessage sale = new SaleMessage();
        set(sale, "saleNumber", 17L);
        // Customer 42 is Beta Stores, the name the sale row must print.
        sale.setCustomerId(42L);
        set(sale, "total", new BigDecimal("1180.00"));
        PurchaseMessage purchase = new PurchaseMessage();
        // Supplier 41 is Alpha Traders, the name the purchase row must print.
        purchase.setSupplierId(41L);
        set(purchase, "total", new BigDecimal("1100.00"));
        Vector purchases = new Vector();
        purchases.add(purchase);
        AgencySaleMessage message = new AgencySaleMessage();
        message.setSale(sale);
        message.setPurchases(purchases);

        // fill() returns the filled report without showing or printing it, so its pages can be
        // inspected directly.
        JasperPrint print = new AgencyPrintJob(message).fill();

        // Each expected string below ends in "|", so the value must be followed by that character
        // in pageText's output; "1180.00|" would not match a longer number such as 11180.001.
        String text = pageText(print);
        assertEquals(1, print.getPages().size());
        assertTrue(text.toString(), text.toString().contains("Acme|"));
        assertTrue(text.toString(), text.toString().contains("Agency Sale No 17|"));
        assertTrue(text.toString(), text.toString().contains("Sale|"));
        assertTrue(text.toString(), text.toString().contains("Beta Stores|"));
        assertTrue(text.toString(), text.toString().contains("Alpha Traders|"));
        // Only the sale total is checked; the purchase total of 1100.00 is not asserted.
        assertTrue(text.toString(), text.toString().contains("1180.00|"));
    }

    /**
     * Only the by-id map is filled here, unlike the banker tests, which also fill the by-name map.
     */
    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
    }
}
