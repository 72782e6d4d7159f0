/*
 * Builds a sale in memory and calls SalePrinter.generateReport on it directly, with no window
 * open. The cache from PrintTestSupport.company gets the billing ledger under id 7, the Stationery
 * group under 2, the Nos unit under 4 and the Notebook item under 61, which the sale and its
 * single line refer to. A background thread records and disposes any message box shown during the
 * build, so the build does not wait on it. The test then expects no message, a report and the
 * line's quantity still 5.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.Currency;
import com.as.common.SaleItem;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.common.messages.TaxDetails;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * The sale's extra pages as the invoice print builder asks for them (needs a display): the sale's billing ledger
 * is found by its id, the report is built with no error message, and the sale's own line keeps its quantity.
 */
public class SaleAnnexurePrintTest {

    @Test(timeout = 60000)
    public void billingLedgerIsFoundAndTheSaleKeepsItsQuantity() throws Exception {
        ClientDataCache cache = company("Acme Traders", null);
        LedgerAccount ledger = new LedgerAccount();
        ledger.setName("Sharma Stores");
        ledger.setTaxDetails(new TaxDetails());
        set(ledger, "itcCode", "Y");
        // Id 7 is both the sale's account and its billing account, so a single cache entry serves
        // both lookups.
        cache.getLedgerAccountsById().put(7L, ledger);
        ItemGroup group = new ItemGroup();
        group.setName("Stationery");
        cache.getGroupsById().put(2L, group);
        Currency unit = new Currency();
        unit.setName("Nos");
        set(unit, "precision", "2");
        cache.entriesById().put(4L, unit);
        Item item = new Item();
        item.setName("Notebook");
        set(item, "itemId", 61L);
        set(item, "groupId", 2L);
        set(item, "currencyId", 4L);
        // The item's group 2 and unit 4 point at the entries just put in the cache.
        cache.getItemsById().put(61L, item);
        SaleItem line = new SaleItem();
        line.setItemId(61L);
        line.setCurrencyId(4L);
        line.setQuantity(new BigDecimal("5"));
        line.setPrice(new BigDecimal("20"));
        // The amount agrees with the line: 5 at 20 gives 100.
        line.setAmount(new BigDecimal("100"));
        Vector<SaleItem> lines = new Vector<SaleItem>();
        lines.add(line);
        Invoice sale = new Invoice();
        sale.setItems(lines);
        sale.setAccountId(7L);
        sale.setDispatchDetails(new OtherDetails());
        set(sale, "number", "S-9");
        set(sale, "billingAccountId", 7L);
        DocumentOptions options = new DocumentOptions();
        options.setCopies(1);
        String[] error = new String[1];
        Thread watcher = new Thread(() -> { // an error message fails the test instead of blocking it
            while (!Thread.currentThread().isInterrupted()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        error[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                        w.dispose();
                    }
                }
                try {
                    // The watcher checks every 100 ms until interrupted. An interrupt during sleep
                    // throws and ends the thread through the return below.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        watcher.start();

        // The report is built on the test thread while the watcher runs alongside.
        Object print = new SalePrinter(sale).generateReport(sale, options);

        watcher.interrupt();
        assertEquals(null, error[0]);
        assertNotNull(print);
        // The build must leave the line's own quantity at 5.
        assertEquals(new BigDecimal("5"), line.getQuantity());
    }
}
