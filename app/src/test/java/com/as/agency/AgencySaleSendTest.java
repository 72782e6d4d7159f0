/*
 * Builds the state an agency sale needs without a login: branch settings, access mode A, a
 * financial year around today, a dd/MM/yyyy date format, four ledgers and one item. It then fills
 * the panel of a newly created sale window and submits it. The bytes the client writes are
 * decoded, and the last AgencySaleMessage among them is checked. Each asserted id traces back to a
 * name picked on the panel: sale book 43, customer 42, supplier 41, and a purchase on book 44 from
 * the same supplier, with the typed amount as its taxable amount.
 */
package com.as.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.MessageBundle;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PurchaseMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;

/** An agency voucher submitted from the sale panel goes to the server as one AGENCY sale with its purchase (runs under a display). */
public class AgencySaleSendTest {

    @Test(timeout = 60000)
    public void submitSendsTheSaleWithItsPurchase() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // Output is redirected before any setup or sending, so the sale request lands in out.
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        // Fields are written by name through InstallerTest.serverSets instead of through setters.
        InstallerTest.serverSets(branch, "settings", new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        InstallerTest.serverSets(cache, "mode", "A");
        // day is 86,400,000 ms held as a long; the year spans 30 days either side of now, so today
        // falls inside it, and startDate is tomorrow.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        InstallerTest.serverSets(cache, "financialYear", new FinancialYear(1L, new java.sql.Date(now - 30 * day), new java.sql.Date(now + 30 * day), "", false));
        InstallerTest.serverSets(cache, "startDate", new java.util.Date(now + day));
        // a company whose dates read dd/MM/yyyy, as the date fields show them
        com.as.common.utils.AppHelper.setDateFormat(new java.text.SimpleDateFormat("dd/MM/yyyy"));
        cache.getMenuState().initDateFormat();
        // the tax rates the login reply loads (none here)
        cache.getDetailsById();
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Stores");
        ledger(cache, 43L, "Sale Book");
        ledger(cache, 44L, "Purchase Book");
        // The item is filed by id, by code and in the item list; the code is the name Widget,
        // which the item field is set to below.
        Item item = new Item();
        InstallerTest.serverSets(item, "id", 7L);
        item.setName("Widget");
        cache.getItemsById().put(7L, item);
        cache.getItemsByCode().put("Widget", item);
        cache.getItems().add(item);

        EventQueue.invokeAndWait(() -> {
            AgencySalePanel panel;
            try {
                Field field = AgencySaleTopComponent.class.getDeclaredField("agencyPanel");
                field.setAccessible(true);
                // A new window is created here rather than the shared one, and its private
                // agencyPanel is read through reflection.
                panel = (AgencySalePanel) field.get(new AgencySaleTopComponent());
            } catch (ReflectiveOperationException e) {
                // AssertionError is unchecked, so it can leave the Runnable passed to
                // invokeAndWait.
                throw new AssertionError(e);
            }
            panel.clearForm();
            panel.setDefaultDates();
            panel.cmbSaleBook.setSelectedText("Sale Book");
            panel.cmbPurchaseBook.setSelectedText("Purchase Book");
            panel.cmbCustomer.setSelectedText("Beta Stores");
            panel.cmbSupplier.setSelectedText("Alpha Traders");
            panel.cmbItem.setSelectedText("Widget");
            panel.qtyField.setText("5");
            panel.amountField.setText("1000");
            // submitSale writes the request to the captured stream before invokeAndWait returns.
            panel.submitSale();
        });

        AgencySaleMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Each bundle whose first message is an AgencySaleMessage replaces the one kept before, so
        // sent ends up as the last sale written.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof AgencySaleMessage) {
                sent = (AgencySaleMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("AGENCY", sent.getModuleName());
        assertEquals("AGENCY_SALE", sent.getRequestType());
        // Books and parties are checked by id: 43 for Sale Book, 42 for Beta Stores, 41 for Alpha
        // Traders.
        assertEquals(43L, sent.getSale().getBookId());
        assertEquals(42L, sent.getSale().getCustomerId());
        assertEquals(41L, sent.getSale().getSupplierId());
        // The first purchase is cast to PurchaseMessage; it must use book 44 and the same
        // supplier, 41, as the sale.
        PurchaseMessage purchase = (PurchaseMessage) sent.getPurchases().get(0);
        assertEquals(44L, purchase.getBookId());
        assertEquals(41L, purchase.getSupplierId());
        // compareTo ignores scale, so a taxable amount of 1000.00 still equals the 1000 typed into
        // the amount field.
        assertEquals(0, new BigDecimal("1000").compareTo(purchase.getTaxableAmount()));
    }

    /**
     * Each ledger is filed by id and by name, so a pick by name on the panel can yield the id the
     * request carries.
     */
    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // The connection manager's private channel is cast to Connection and given out as its
        // output stream, so every write after this lands in the returned bytes.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
