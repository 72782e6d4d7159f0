/*
 * Builds a restaurant tax invoice through the sale print helper's private buildReports method,
 * called by reflection, and checks the "Default" print it returns. The first test fills the
 * singleton cache: the branch, an empty tax-rate table, group 8, item 51, parties 9 and 12, and
 * unit 6. Every id the sale or its line names therefore resolves from the cache. The second test
 * calls the private lookupRate the same way, first with a party that has a rate entry and then
 * with one that has none. Fields without client setters are written through a reflective set
 * helper that also searches superclasses.
 */
package com.as.restprint;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.SaleItem;
import com.as.common.Unit;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.OtherDetails;
import com.as.common.messages.Party;
import com.as.common.messages.RateEntry;
import com.as.common.messages.Sale;
import com.as.common.messages.SaleSummary;
import com.as.common.messages.TaxDetails;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
 * A restaurant tax invoice (format 3) as the sale print helper builds it for its print: the sale's
 * line amount and the invoice totals fill the invoice, which exports to PDF.
 */
public class SalePrintHelperTest {

    @Test
    public void taxInvoicePrintsItsLineAndTotals() throws Exception {
        // Server.IP is set to loopback before the cache singleton is first used here.
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        set(branch, "name", "Green Leaf");
        set(branch, "taxRegistration", new TaxDetails());
        set(branch, "taxDetails", new TaxDetails());
        set(branch, "decimalPlaces", 2);
        set(branch, "taxNumbers", new TaxDetails());
        branch.setSettings(new CompanyInfo());
        // The branch's name, tax objects, decimal places and settings are all set before configure
        // hands it to the cache.
        cache.configure(branch);
        set(cache, "taxDetailsById", new Hashtable()); // the tax rates the login reply fills (none here)
        ItemGroup starters = new ItemGroup();
        set(starters, "name", "Starters");
        cache.getGroupsById().put(8L, starters);
        Item soup = new Item();
        soup.setName("Tomato Soup");
        set(soup, "itemId", 51L);
        set(soup, "groupId", 8L);
        set(soup, "currencyId", 6L);
        // Item 51 points at group 8 and at 6 as its currencyId, and both keys are filled in the
        // cache below.
        cache.getItemsById().put(51L, soup);
        for (long id : new long[]{9L, 12L}) { // the steward (agent) and the challan the invoice names
            Party party = new Party();
            set(party, "id", id);
            set(party, "name", id == 9L ? "Ravi" : "CH-12");
            cache.getPartyMap().put(id, party);
        }
        Unit bowl = new Unit();
        bowl.setName("Bowl");
        set(bowl, "decimals", 0);
        // The unit is keyed 6, the same value set as the item's currencyId.
        cache.getUnitMap().put(6L, bowl);

        // The line's gross amount and amount are both 240.00 and equal the sale total. The grand
        // total of 252.00 is set directly, not derived by the test.
        SaleItem line = new SaleItem();
        line.setItemId(51L);
        line.setQuantity(new BigDecimal("2"));
        set(line, "grossAmount", new BigDecimal("240.00"));
        line.setAmount(new BigDecimal("240.00"));
        Vector<SaleItem> items = new Vector<SaleItem>();
        items.add(line);
        Sale sale = new Sale();
        sale.setItems(items);
        sale.setDispatchDetails(new OtherDetails());
        set(sale, "number", "T-8");
        sale.setAgentId(9L);
        set(sale, "challanId", 12L);
        set(sale, "totalAmount", new BigDecimal("240.00"));
        set(sale, "grandTotal", new BigDecimal("252.00"));
        DocumentOptions options = new DocumentOptions();
        // Format 3 is the tax invoice layout, and one copy is requested.
        options.setFormat(3);
        options.setCopies(1);

        SalePrintHelper helper = new SalePrintHelper(new SaleSummary());
        // buildReports is private and takes the sale and the options. It returns a table of prints
        // keyed by name.
        Method build = SalePrintHelper.class.getDeclaredMethod("buildReports", Sale.class, DocumentOptions.class);
        build.setAccessible(true);
        Hashtable<String, JasperPrint> prints = (Hashtable<String, JasperPrint>) build.invoke(helper, sale, options);

        // Only the print stored under "Default" is checked. A missing key gives null and fails the
        // next assertion.
        JasperPrint print = prints.get("Default");
        assertTrue("invoice built", print != null);
        String text = printedText(print);
        // "T-8" is the number written into the sale's field, so finding it shows that the invoice
        // reads the sale's own number.
        assertTrue(text, text.contains("T-8"));
        assertTrue(text, text.contains("240.00"));
        assertTrue(text, text.contains("252.00"));
        // The first five bytes, read as ISO-8859-1 (one character per byte), must begin with the
        // PDF header "%PDF".
        byte[] pdf = JasperExportManager.exportReportToPdf(print);
        assertTrue(new String(pdf, 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** A line's party rate is the rate entry the client holds for the party's ledger (by the line's group). */
    @Test
    public void partyRateComesFromThePartyLedgersEntries() throws Exception {
        RateEntry rate = new RateEntry();
        set(rate, "partyId", 77L);
        set(rate, "itemId", 8L);
        set(rate, "rate", new BigDecimal("15"));
        Vector entries = new Vector();
        entries.add(rate);
        // The entry is stored under 77 in the shared cache and is not removed afterwards, so later
        // tests in the same run still see it.
        ClientDataCache.getInstance().getEntriesById().put(77L, entries);

        // lookupRate takes two primitive longs, so getDeclaredMethod needs long.class for both
        // parameters.
        Method lookup = SalePrintHelper.class.getDeclaredMethod("lookupRate", long.class, long.class);
        lookup.setAccessible(true);
        SalePrintHelper helper = new SalePrintHelper(new SaleSummary());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, and
        // 15 and 15.00 would not be equal.
        assertTrue(new BigDecimal("15").compareTo((BigDecimal) lookup.invoke(helper, 77L, 8L)) == 0);
        // Party 78 has no entries, and the lookup returns zero rather than null, so the cast and
        // the comparison succeed.
        assertTrue(BigDecimal.ZERO.compareTo((BigDecimal) lookup.invoke(helper, 78L, 8L)) == 0);
    }

    /**
     * Joins the full text of every text element on every page, one per line. Only substring checks
     * are made on it.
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
     * Walks from the object's class up through its superclasses and writes the first field with
     * this name, even a private one.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Thrown only when no class in the chain declares the name, so a misspelled field fails
        // the test.
        throw new NoSuchFieldException(name);
    }
}
