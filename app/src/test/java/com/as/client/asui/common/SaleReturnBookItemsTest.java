/*
 * Drives the shared sale return window through three cases: the item list a chosen book offers,
 * the Net Total after lines are added, and a barcode reply turned into a return line. Each test
 * first calls login(), which configures the singleton cache with full machine access, empty
 * settings, a blank user and mode "A". Each test then fills the cache maps the case needs. All
 * Swing work runs through EventQueue.invokeAndWait, and the results are copied out in one-element
 * arrays so the assertions run after the event thread finishes. The window's private panel and
 * fields are reached by reflection through PrintTestSupport.get.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.common.BarcodeItem;
import com.as.common.Currency;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.StockItem;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * Sale return (needs a display): the item field offers the chosen sale book's items, those of the item group
 * the book's configuration names (as AppCache2 reads a book's items), not of a group under the book's own id;
 * the lines added count in its Net Total; a scanned barcode's line is loaded into the return.
 */
public class SaleReturnBookItemsTest {

    @Test(timeout = 60000)
    public void theBookOffersItsItemGroupsItems() throws Exception {
        ClientDataCache cache = login();
        // The book's ledger is stored by id, by name and in the account records, so a lookup by
        // the name "Sales" and one by id 115 both find it.
        LedgerAccount saleBook = new LedgerAccount();
        saleBook.setId(115L);
        saleBook.setName("Sales");
        saleBook.setGroupId(9L);
        cache.getLedgerAccountsById().put(115L, saleBook);
        cache.getLedgerAccountsByName().put("Sales", saleBook);
        cache.getAccountRecords().add(saleBook);
        Vector masters = new Vector();
        // Unit id 21, which item() points every stock item at through currencyId.
        Currency nos = new Currency(); // the items' unit
        set(nos, "id", 21L);
        set(nos, "name", "Nos");
        set(nos, "shortName", "Nos");
        masters.add(nos);
        masters.add(group(1L, "Stationery"));
        masters.add(group(2L, "Toiletries"));
        masters.add(item(1L, "Notebook", 1L));
        masters.add(item(2L, "Soap", 2L));
        // One mixed Vector carries the unit, both groups and both items into loadMasterData.
        cache.loadMasterData(masters);
        // The options share the ledger's id 115 and name item group 1. No group is stored under id
        // 115, so the offered items can only come from itemGroupId.
        DocumentOptions book = new DocumentOptions(); // the sale book sells Stationery
        set(book, "id", 115L);
        set(book, "itemGroupId", 1L);
        cache.addOrders(new Vector(Arrays.asList(book)));

        // A one-element array, because the lambda cannot assign a local variable.
        Vector[] offered = new Vector[1];
        EventQueue.invokeAndWait(() -> {
            LookupField itemField = new LookupField();
            // setItemList takes the book by its name and fills the field's model, and
            // getRows(false) then reads what the field offers.
            SaleReturnTopComponent.findInstance().setItemList("Sales", itemField);
            offered[0] = itemField.getModel().getRows(false);
        });
        // Only Notebook (group 1) is offered, and Soap (group 2) is left out.
        assertEquals(1, offered[0].size());
        assertEquals("Notebook", ((Item) offered[0].get(0)).getName());
    }

    private static ItemGroup group(long id, String name) throws Exception {
        ItemGroup group = new ItemGroup();
        set(group, "id", id);
        set(group, "name", name);
        set(group, "displayName", name);
        return group;
    }

    /** Each line added counts in the Net Total (its amount with its taxes): Pen 2 x 25 and Notebook 1 x 50 give 100. */
    @Test(timeout = 60000)
    public void addedLinesMakeTheNetTotal() throws Exception {
        ClientDataCache cache = login();
        cache.getDetailsById(); // the login's tax rates: none (lines taxed NA)
        // The items are stored under their codes, which item() makes equal to their names, so the
        // names typed by addLine find them.
        cache.getItemsByCode().put("Pen", item(2L, "Pen", 1L));
        cache.getItemsByCode().put("Notebook", item(1L, "Notebook", 1L));

        String[] net = new String[1];
        EventQueue.invokeAndWait(() -> {
            try {
                Object panel = get(SaleReturnTopComponent.findInstance(), "panel");
                addLine(panel, "Pen", "2", "25");
                addLine(panel, "Notebook", "1", "50");
                // The total is read as field text only after both Add clicks have run on the event
                // thread.
                net[0] = ((JTextField) get(panel, "netTotalField")).getText();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // compareTo ignores scale, so text such as "100.00" also passes.
        assertEquals(0, new BigDecimal("100").compareTo(new BigDecimal(net[0])));
    }

    /** A scanned barcode (reply BARCODE_SR) loads its line into the return. */
    @Test(timeout = 60000)
    public void scannedBarcodeLoadsItsLine() throws Exception {
        ClientDataCache cache = login();
        cache.getDetailsById(); // the login's tax rates: none
        Currency nos = new Currency();
        set(nos, "id", 21L);
        set(nos, "name", "Nos");
        // The reply carries only item id 3, so the unit (21) and the item (Towel) are put in the
        // cache for the panel to resolve the line.
        cache.entriesById().put(21L, nos);
        cache.getItemsById().put(3L, item(3L, "Towel", 1L));
        BarcodeItem scanned = new BarcodeItem();
        scanned.setItemId(3L);
        // The scanned line is 2 at a rate of 1.00 with a 2.00 discount, against invoice 17.
        scanned.setQuantity(new BigDecimal("2"));
        set(scanned, "rate", new BigDecimal("1.00"));
        set(scanned, "invoiceNo", "17");
        set(scanned, "discountValue", new BigDecimal("2.00"));
        EntriesMessage reply = new EntriesMessage();
        set(reply, "items", new Vector(Arrays.asList(scanned)));

        int[] lines = new int[1];
        EventQueue.invokeAndWait(() -> {
            try {
                SaleReturnTopComponent.findInstance().setBarcodeData(reply);
                SaleReturnPanel panel = (SaleReturnPanel) get(SaleReturnTopComponent.findInstance(), "panel");
                // itemRows holds the return's lines, and its size counts what the reply loaded.
                lines[0] = ((Vector) get(panel, "itemRows")).size();
                // The return is cleared after the count is taken, so the loaded line does not stay
                // in it.
                panel.clearAll();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1, lines[0]);
    }

    /**
     * Fills the item lookup by name, then the quantity and the rate, and clicks the panel's button
     * labelled Add, the same steps a user takes.
     */
    private static void addLine(Object panel, String name, String quantity, String rate) throws Exception {
        ((LookupField) get(panel, "itemNameField")).setSelectedText(name);
        ((JTextField) get(panel, "quantityField")).setText(quantity);
        ((JTextField) get(panel, "rateField")).setText(rate);
        PrintTestSupport.button((java.awt.Container) panel, "Add").doClick();
    }

    private static ClientDataCache login() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        // Settings are an empty CompanyInfo, so no option such as merging is switched on.
        cache.configure(branch);
        cache.setUserInfo(new PendingRequest());
        set(cache, "mode", "A");
        return cache;
    }

    /**
     * The code is set equal to the name, so lookups by code and by name find the same item, and
     * currencyId 21 ties the item to the unit Nos.
     */
    private static StockItem item(long id, String name, long groupId) throws Exception {
        StockItem item = new StockItem();
        item.setId(id);
        item.setName(name);
        set(item, "code", name);
        item.setGroupId(groupId);
        set(item, "currencyId", 21L);
        return item;
    }
}
