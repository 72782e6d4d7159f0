/*
 * Two event-thread checks on the purchase return window. The first adds a purchase-type ledger to
 * the cache, calls the panel's refreshLedgers and picks the book through LookupField's private
 * select. It expects the book field still to offer that one book afterwards. The second puts one
 * tab-separated row on the system clipboard and clicks Paste. It reads quantity, price and amount
 * from columns 3 to 5. Reflection reaches private fields and methods throughout, and checked
 * exceptions are rethrown as IllegalStateException so invokeAndWait reports them.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertEquals;

import com.as.common.messages.LedgerAccount;

import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.math.BigDecimal;
import java.lang.reflect.Method;
import java.util.Vector;

import org.junit.Test;

/**
 * Purchase return (needs a display): choosing the book hands the book's ledgers to the supplier field
 * (PurchaseReturnTopComponent.setBookData), so the book field still offers the purchase books for the next return;
 * a row pasted from a sheet (Paste) keeps its quantity and price and totals them.
 */
public class PurchaseReturnBookListTest {

    @Test(timeout = 60000)
    public void theBookFieldKeepsThePurchaseBooks() throws Exception {
        userDir();
        ClientDataCache cache = company("Acme Traders", null);
        LedgerAccount book = new LedgerAccount();
        book.setId(116L);
        book.setName("Purchase Book");
        set(book, "accountType", "P");
        // The book is registered under the same id and name in the cache's by-id map, its by-name
        // map and its account records.
        cache.getLedgerAccountsById().put(116L, book);
        cache.getLedgerAccountsByName().put("Purchase Book", book);
        cache.getAccountRecords().add(book);

        Vector[] offered = new Vector[1];
        EventQueue.invokeAndWait(() -> {
            try {
                Object panel = get(PurchaseReturnTopComponent.findInstance(), "panel");
                // The panel is held as a plain Object, so its public refreshLedgers is called by
                // name.
                panel.getClass().getMethod("refreshLedgers").invoke(panel);
                LookupField bookField = (LookupField) get(panel, "bookField");
                // select is private, so it needs getDeclaredMethod and setAccessible before it can
                // pick the book as a user would.
                Method select = LookupField.class.getDeclaredMethod("select", Object.class);
                select.setAccessible(true);
                select.invoke(bookField, book);
                offered[0] = bookField.getModel().getRows(false);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // The field must still list exactly one row after the choice, the purchase book itself.
        assertEquals(1, offered[0].size());
        assertEquals("Purchase Book", ((LedgerAccount) offered[0].get(0)).getName());
    }

    @Test(timeout = 60000)
    public void aPastedRowKeepsItsQuantityAndPrice() throws Exception {
        SaleInvoiceSaveTest.companyLoggedIn();
        set(ClientDataCache.getInstance().getItemsById().get(2L), "defaultRate", new BigDecimal("8"));
        // One row of five tab-separated cells: Pen, General, General, quantity 2 and price 10,
        // ended by a newline.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("Pen\tGeneral\tGeneral\t2\t10\n"), null);

        Object[] row = new Object[3];
        EventQueue.invokeAndWait(() -> {
            try {
                PurchaseReturnPanel panel = (PurchaseReturnPanel) get(PurchaseReturnTopComponent.findInstance(), "panel");
                ((javax.swing.JButton) get(panel, "pasteButton")).doClick();
                row[0] = panel.getValueAt(0, 3);
                row[1] = panel.getValueAt(0, 4);
                row[2] = panel.getValueAt(0, 5);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // compareTo ignores scale, so 2 and 2.00 both pass; the amount is expected to be 2 × 10 =
        // 20.
        assertEquals(0, new BigDecimal("2").compareTo((BigDecimal) row[0]));
        assertEquals(0, new BigDecimal("10").compareTo((BigDecimal) row[1]));
        assertEquals(0, new BigDecimal("20").compareTo((BigDecimal) row[2]));
    }
}
