/*
 * Drives the invoice printer against a singleton client cache filled by hand. The first test
 * configures the branch, user, party, item and unit, then builds and checks a bill. Every other
 * test reaches it first, directly or through annexureListsLinesByName, to reuse that state before
 * building its own sale. Fields the client has no setters for are written through the reflective
 * set helper. Printed text is gathered from every text element of every page, so assertions match
 * substrings anywhere in the output. Because the cache is shared, whatever one test puts there
 * stays for later tests unless it is removed, as the rate entries are in a finally block.
 */
package com.as.restprint;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.SaleLine;
import com.as.common.Unit;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.common.messages.Party;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.RateEntry;
import com.as.common.messages.Sale;
import com.as.common.messages.TaxDetails;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Vector;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/**
 * A restaurant bill as the invoice printer builds it (print type 29, the long hotel bill): the
 * sale's line and amounts fill the bill, which exports to PDF.
 */
public class InvoicePrinterTest {

    @Test
    public void billPrintsItsLinesAndTotals() throws Exception {
        // Server.IP is set to the loopback address before any client class is touched in this
        // test.
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        // "ALL" is the machine access value the branch is given before configure hands it to the
        // cache.
        branch.setMachineAccess("ALL");
        set(branch, "name", "Green Leaf");
        set(branch, "taxRegistration", new TaxDetails());
        set(branch, "taxDetails", new TaxDetails());
        set(branch, "decimalPlaces", 2);
        CompanyInfo settings = new CompanyInfo();
        set(settings, "itemLabelMode", 1); // item name, then its lot and transporter in brackets
        branch.setSettings(settings);
        // configure receives the branch only after its name, tax objects, decimal places and
        // settings are in place, so the cache sees the finished branch.
        cache.configure(branch);
        PendingRequest user = new PendingRequest();
        set(user, "userName", "cashier");
        set(cache, "pendingRequest", user);
        set(cache, "taxDetailsById", new Hashtable()); // the tax rates the login reply fills (none here)

        Party guest = new Party();
        set(guest, "id", 5L);
        set(guest, "name", "Room 12");
        set(guest, "taxDetails", new TaxDetails());
        // The party is stored under 5, the same id the sale's partyId carries below, so the bill
        // can name it from the cache.
        cache.getPartyMap().put(5L, guest);
        Item soup = new Item();
        soup.setName("Tomato Soup");
        set(soup, "itemId", 41L);
        // The item is keyed 41 and the unit 3, matching the line's itemId and unitId, so the
        // line's name and unit resolve from these maps.
        cache.getItemsById().put(41L, soup);
        Unit plate = new Unit();
        plate.setName("Plate");
        set(plate, "decimals", 0);
        cache.getUnitMap().put(3L, plate);

        SaleLine line = new SaleLine();
        set(line, "itemId", 41L);
        set(line, "unitId", 3L);
        set(line, "quantity", new BigDecimal("2"));
        set(line, "amount", new BigDecimal("250.00"));
        set(line, "totalValue", new BigDecimal("250.00"));
        set(line, "netAmount", new BigDecimal("250.00"));
        // The amounts are set directly and are consistent: one line of 250.00, plus tax 12.50,
        // gives the grand total 262.50. None of them is computed by the test.
        Vector<SaleLine> lines = new Vector<SaleLine>();
        lines.add(line);
        Sale sale = new Sale();
        set(sale, "partyId", 5L);
        set(sale, "lines", lines);
        set(sale, "dispatchDetails", new OtherDetails());
        set(sale, "totalAmount", new BigDecimal("250.00"));
        set(sale, "taxAmount", new BigDecimal("12.50"));
        set(sale, "grandTotal", new BigDecimal("262.50"));
        // The copy count is set explicitly to 1, so the bill is built once.
        DocumentOptions options = new DocumentOptions();
        set(options, "printType", 29);
        options.setCopies(1);

        // "B-17" is the number given to the printer, and the first text assertion expects it to
        // appear on the bill.
        JasperPrint print = new InvoicePrinter("B-17").buildPrint(sale, options);

        // A null print means the printer built nothing for print type 29, and the test fails here
        // before any text is read.
        assertTrue("bill built", print != null);
        // The assertion message is the whole printed text, so a failure shows what the bill
        // actually contained.
        String text = printedText(print);
        assertTrue(text, text.contains("B-17"));
        assertTrue(text, text.contains("Tomato Soup"));
        assertTrue(text, text.contains("250.00"));
        assertTrue(text, text.contains("12.50"));
        assertTrue(text, text.contains("262.50"));
        // The export shows that the filled report renders to PDF as well as holding the right text
        // elements.
        byte[] pdf = JasperExportManager.exportReportToPdf(print);
        // ISO-8859-1 maps each byte to one character, so the first five bytes read back exactly as
        // the PDF header, which starts with "%PDF".
        assertTrue(new String(pdf, 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** The bill of a party whose ledger holds rate entries reads their rates and still prints its line. */
    @Test
    public void billOfAPartyWithRateEntriesPrintsItsLine() throws Exception {
        RateEntry rate = new RateEntry();
        set(rate, "partyId", 5L);
        set(rate, "itemId", 41L);
        set(rate, "rate", new BigDecimal("110"));
        // The entries vector is raw because the cache's entry map holds untyped vectors keyed by
        // party id.
        Vector entries = new Vector();
        entries.add(rate);
        // The entries are stored under party 5, the guest the bill is printed for, so building the
        // bill passes through that party's rate entries.
        ClientDataCache.getInstance().getEntriesById().put(5L, entries);
        // The whole bill test is rerun with the rate entries in place, so its text assertions must
        // still hold.
        try {
            billPrintsItsLinesAndTotals();
        } finally {
            // The entries are removed even if the bill fails, because the cache is a singleton and
            // a leftover entry for party 5 would change every later bill.
            ClientDataCache.getInstance().getEntriesById().remove(5L);
        }
    }

    /** The quantity challan (print type 6), the template the item reports share (fields i_name ...), prints the line's amount in each copy. */
    @Test
    public void quantityChallanPrintsItsLines() throws Exception {
        // Running the bill test first configures the shared cache (branch, party 5, item 41, unit
        // 3) that this challan relies on.
        billPrintsItsLinesAndTotals();
        Sale sale = new Sale();
        Vector<SaleLine> lines = new Vector<SaleLine>();
        SaleLine line = new SaleLine();
        set(line, "itemId", 41L);
        set(line, "unitId", 3L);
        set(line, "quantity", new BigDecimal("2"));
        set(line, "amount", new BigDecimal("250.00"));
        set(line, "netAmount", new BigDecimal("250.00"));
        lines.add(line);
        set(sale, "partyId", 5L);
        set(sale, "lines", lines);
        set(sale, "dispatchDetails", new OtherDetails());
        // Print type 6 is used with two copies. The text is gathered from all pages, so "250.00"
        // only needs to appear somewhere in the copies.
        DocumentOptions options = new DocumentOptions();
        set(options, "printType", 6);
        options.setCopies(2);

        // The sale sets no totals, so the asserted "250.00" can only come from the line's amount
        // or net amount.
        JasperPrint print = new InvoicePrinter("C-3").buildPrint(sale, options);

        assertTrue("challan built", print != null);
        String text = printedText(print);
        assertTrue(text, text.contains("250.00"));
    }

    /** A packed bill's quantity annexure lists the sale's lines by item name, whatever order they came in. */
    @Test
    public void annexureListsLinesByName() throws Exception {
        // The bill test fills the shared cache first, and this test then adds item 42, ledger
        // account 7 and the packing setting on top of it.
        billPrintsItsLinesAndTotals();
        ClientDataCache cache = ClientDataCache.getInstance();
        Item bread = new Item();
        bread.setName("Garlic Bread");
        set(bread, "itemId", 42L);
        cache.getItemsById().put(42L, bread);
        // Account 7 is the id both tax fields of each line point at, so the lines' tax lookups
        // find an account in the cache.
        LedgerAccount vat = new LedgerAccount();
        set(vat, "id", 7L);
        cache.getAccountsById().put(7L, vat);
        set(cache.getCompanyInfo().getSettings(), "ledgerKeyMode", 3); // packed lines merge per item
        cache.getLinesById().put(0L, new ItemCategory()); // no lot and no transporter on the lines
        cache.getStylesById().put(0L, new ItemStyle());
        Vector<SaleLine> lines = new Vector<SaleLine>();
        // Soup is listed before bread, the reverse of alphabetical order, so a name-ordered
        // annexure must swap them. Names starting with "T" get item 41 and the other gets item 42.
        for (String name : new String[]{"Tomato Soup", "Garlic Bread"}) {
            SaleLine line = new SaleLine();
            set(line, "itemId", name.startsWith("T") ? 41L : 42L);
            set(line, "itemName", name);
            set(line, "unitId", 3L);
            set(line, "tax1Id", 7L);
            set(line, "tax2Id", 7L);
            set(line, "quantity", new BigDecimal("1"));
            set(line, "amount", new BigDecimal("90.00"));
            lines.add(line);
        }
        // The sale is built without totals, so only the line data decides what the packed bill and
        // the annexure show.
        Sale sale = new Sale();
        set(sale, "partyId", 5L);
        set(sale, "lines", lines);
        set(sale, "dispatchDetails", new OtherDetails());
        DocumentOptions options = new DocumentOptions();
        set(options, "printType", 6);
        set(options, "packed", true);
        set(options, "quantityAnnexure", true);
        options.setCopies(1);

        // With packed and quantityAnnexure both set, the annexure is the last page of the print.
        JasperPrint print = new InvoicePrinter("A-9").buildPrint(sale, options);

        // The last page is copied into its own print so only annexure text is searched, since the
        // bill page also names both items.
        JasperPrint annexure = new JasperPrint();
        // The index is size() - 1; with one page this picks the bill page itself, and the order
        // check would then run on the bill.
        annexure.addPage(print.getPages().get(print.getPages().size() - 1));
        String text = printedText(annexure);
        // Both parts must hold: bread is found, and it comes before soup. "Garlic Bread" sorts
        // before "Tomato Soup", although it was added second.
        assertTrue(text, text.indexOf("Garlic Bread") >= 0 && text.indexOf("Garlic Bread") < text.indexOf("Tomato Soup"));
    }

    /** Packed printing merges two equal lines of an item into one row carrying both amounts. */
    @Test(timeout = 30000)
    public void packedBillMergesEqualLines() throws Exception {
        // This reuses the annexure test's setup: ledgerKeyMode 3, account 7 and the category and
        // style entries. In turn that test ran the bill test.
        annexureListsLinesByName();
        Vector<SaleLine> lines = new Vector<SaleLine>();
        // Two identical soup lines of 90.00 each, with the same item, unit and tax ids, are what
        // packed printing is expected to merge.
        for (int i = 0; i < 2; i++) {
            SaleLine line = new SaleLine();
            set(line, "itemId", 41L);
            set(line, "itemName", "Tomato Soup");
            set(line, "unitId", 3L);
            set(line, "tax1Id", 7L);
            set(line, "tax2Id", 7L);
            set(line, "quantity", new BigDecimal("1"));
            set(line, "amount", new BigDecimal("90.00"));
            lines.add(line);
        }
        Sale sale = new Sale();
        set(sale, "partyId", 5L);
        set(sale, "lines", lines);
        set(sale, "dispatchDetails", new OtherDetails());
        DocumentOptions options = new DocumentOptions();
        set(options, "printType", 6);
        set(options, "packed", true);
        set(options, "quantityAnnexure", true);
        options.setCopies(1);

        // The timeout of 30000 ms covers this call together with the two chained tests before it.
        JasperPrint print = new InvoicePrinter("A-10").buildPrint(sale, options);

        // Only the first page, the bill, is searched, so the merged row is not confused with the
        // annexure on the last page.
        JasperPrint bill = new JasperPrint();
        bill.addPage(print.getPages().get(0));
        String text = printedText(bill);
        // A merged row shows 90.00 + 90.00 = 180.00. Neither line alone carries 180.00, so the
        // value can only appear if the two lines were combined.
        assertTrue(text, text.contains("180.00"));
    }

    /**
     * Appends the full text of every text element on every page, each followed by a newline.
     * Non-text elements are skipped, and an empty print gives "".
     */
    private static String printedText(JasperPrint print) {
        StringBuilder text = new StringBuilder();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement element : page.getElements()) {
                if (element instanceof JRPrintText) {
                    text.append(((JRPrintText) element).getFullText()).append('\n');
                }
            }
        }
        return text.toString();
    }

    /**
     * Writes a field by name even when it is private or declared in a superclass, because the
     * message classes have no client-side setters for these fields.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        // The search starts at the object's own class and walks up the hierarchy. The nearest
        // declaration wins, so a subclass field shadows a superclass field of the same name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredField only sees fields of class c itself, which is why the loop moves
                // to the superclass when it throws.
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                // The method returns after the first successful write, so no later class in the
                // chain is touched.
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class up to Object declares the name. A mistyped field name fails
        // the test here instead of being ignored.
        throw new NoSuchFieldException(name);
    }
}
