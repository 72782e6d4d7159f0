/*
 * Each test starts a login through FinanceLogin.start and captures outgoing messages with wire. It
 * then seeds the cache with one invoice heading (id 1) and a "Sales Accounts" group (id 51). The
 * first two tests fill SalesBookDialog's fields directly and call save on the event thread. The
 * third first opens an existing book through handlePartyItemRate, then runs the CreateSaleBook
 * action before filling and saving. Each test decodes the LedgerAccount that save sent and checks
 * its name plus one field: the heading id, the first invoice number, or an id of 0.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.InventoryHead;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.finance.AppContext;
import com.as.finance.FinanceLogin;
import com.as.finance.action.CreateSaleBook;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Controls > Create Books > Sale Book, Save (needs a display): the Invoice Heading is one of the login's invoice
 * headings (FinanceMessageHandler2 files them by id and description) and the book is sent with that heading's id;
 * the save threw a NullPointerException at SalesBookDialog:557 while it looked the heading up in a list nothing filled.
 */
public class SaleBookHeadingTest {

    @Test(timeout = 60000)
    public void theSavedBookCarriesItsHeadingsId() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream out = wire();
        InventoryHead heading = new InventoryHead(); // as the login sends it
        set(heading, "id", 1);
        set(heading, "name", "Tax Invoice");
        // Stored under both the integer id and the description, so the text chosen in headingCombo
        // can lead back to id 1.
        cache.getInventoryHeadCache().put(Integer.valueOf(heading.getId()), heading.getDescription(), heading);
        ItemBalance sales = new ItemBalance();
        set(sales, "id", 51L);
        set(sales, "name", "Sales Accounts");
        // Registered by name only here; the third test also adds it by id.
        cache.getItemBalancesByName().put("Sales Accounts", sales);

        // Fetched before invokeAndWait and then used only inside it.
        SalesBookDialog dialog = AppContext.getInstance().getHandler().getAccountWindow(true);
        SwingUtilities.invokeAndWait(() -> {
            try {
                // clearForm resets whatever an earlier use of the same dialog left, and sale mode
                // is set before any field is filled.
                dialog.clearForm();
                dialog.setSaleMode(true);
                dialog.parentGroupCombo.setSelectedText("Sales Accounts");
                ((JTextField) get(dialog, "nameField")).setText("Counter Sale");
                dialog.invoicePrefixField.setText("CS");
                dialog.invoiceNumberField.setText("1");
                ((LookupField) get(dialog, "headingCombo")).setSelectedText("Tax Invoice");
                // save produces the LedgerAccount that sent later reads from out.
                dialog.save();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        LedgerAccount book = sent(out, LedgerAccount.class);
        assertEquals("Counter Sale", book.getName());
        // Choosing "Tax Invoice" in headingCombo yields heading id 1 on the sent book.
        assertEquals(1, book.getHeadingId());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    /** A sale book saved with its first invoice number left empty is sent with none (the save threw on parsing it). */
    @Test(timeout = 60000)
    public void aBookWithNoFirstInvoiceNumberIsSaved() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream out = wire();
        InventoryHead heading = new InventoryHead();
        set(heading, "id", 1);
        set(heading, "name", "Tax Invoice");
        cache.getInventoryHeadCache().put(Integer.valueOf(heading.getId()), heading.getDescription(), heading);
        ItemBalance sales = new ItemBalance();
        set(sales, "id", 51L);
        set(sales, "name", "Sales Accounts");
        cache.getItemBalancesByName().put("Sales Accounts", sales);

        SalesBookDialog dialog = AppContext.getInstance().getHandler().getAccountWindow(true);
        SwingUtilities.invokeAndWait(() -> {
            try {
                dialog.clearForm();
                dialog.setSaleMode(true);
                dialog.parentGroupCombo.setSelectedText("Sales Accounts");
                ((JTextField) get(dialog, "nameField")).setText("Cash Sale");
                dialog.invoicePrefixField.setText("CA");
                // The first invoice number is left as an empty string.
                dialog.invoiceNumberField.setText("");
                ((LookupField) get(dialog, "headingCombo")).setSelectedText("Tax Invoice");
                dialog.save();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        LedgerAccount book = sent(out, LedgerAccount.class);
        assertEquals("Cash Sale", book.getName());
        // The empty first invoice number arrives as 0.
        assertEquals(0, book.getInvoiceNumber());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    /**
     * A sale book opened for modification, then Controls > Create Books > Sale Book in the same window: the book
     * saved there is sent as a new book, not as a change of the one opened before.
     */
    @Test(timeout = 60000)
    public void aBookCreatedAfterAModificationIsSentAsNew() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream out = wire();
        set(cache, "financialYear", new com.as.common.FinancialYear(1L, java.sql.Date.valueOf(java.time.LocalDate.now().minusMonths(6)),
                java.sql.Date.valueOf(java.time.LocalDate.now().plusMonths(6)), "current", true));
        InventoryHead heading = new InventoryHead();
        set(heading, "id", 1);
        set(heading, "name", "Tax Invoice");
        cache.getInventoryHeadCache().put(Integer.valueOf(heading.getId()), heading.getDescription(), heading);
        ItemBalance sales = new ItemBalance();
        set(sales, "id", 51L);
        set(sales, "name", "Sales Accounts");
        cache.getItemBalancesByName().put("Sales Accounts", sales);
        cache.getItemBalancesById().put(51L, sales);
        // An existing sale book (id 77, type S) in group 51 with both percentages at 100, opened
        // below before the create action runs.
        LedgerAccount held = new LedgerAccount();
        held.setId(77L);
        held.setName("Counter Sale");
        held.setGroupId(51L);
        held.setAccountType("S");
        held.setCreationDate(new java.util.Date());
        held.setAssessablePercent(new BigDecimal("100"));
        held.setSalePricePercent(new BigDecimal("100"));

        SwingUtilities.invokeAndWait(() -> {
            try {
                // Opens the window on book 77 first; CreateSaleBook then runs in that same window
                // before the form is filled.
                AppContext.getInstance().handlePartyItemRate(held);
                SystemAction.get(CreateSaleBook.class).performAction();
                // Fetched after the action, with no clearForm call, so the form starts from what
                // the action left in it.
                SalesBookDialog dialog = AppContext.getInstance().getHandler().getAccountWindow(true);
                dialog.parentGroupCombo.setSelectedText("Sales Accounts");
                ((JTextField) get(dialog, "nameField")).setText("Wholesale");
                dialog.invoicePrefixField.setText("WS");
                dialog.invoiceNumberField.setText("1");
                ((LookupField) get(dialog, "headingCombo")).setSelectedText("Tax Invoice");
                dialog.save();
                dialog.dispose();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        LedgerAccount book = sent(out, LedgerAccount.class);
        assertEquals("Wholesale", book.getName());
        // An id of 0 shows that the book was not sent under the held book's id 77.
        assertEquals(0L, book.getId());
    }
}
