/*
 * Builds sale bills by hand, passes them to InvoicePrinter.buildReports with format 101 options,
 * and checks the text of the filled JasperPrint. The first test seeds the ClientDataCache
 * singleton with a branch, an item group, an item, a unit and a party, each of which the bill or
 * its line names by id. The second test calls the first to get the same cache state, then prints a
 * two-line bill with grouping on. printedText joins every text element of every page, so each
 * check is a substring test; set writes private fields by reflection.
 */
package com.galmedor;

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
import com.as.common.messages.SaleBill;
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
 * A hotel POS bill as the hotel invoice printer builds it (format 101, POS 6): the bill's item line,
 * its amount and the bill totals fill the bill, which exports to PDF.
 */
public class InvoicePrinterTest {

    @Test
    public void posBillPrintsItsLineAndTotals() throws Exception {
        // Set before the cache singleton is first obtained in this test.
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        set(branch, "name", "Green Leaf");
        set(branch, "taxRegistration", new TaxDetails());
        set(branch, "taxDetails", new TaxDetails());
        set(branch, "decimalPlaces", 2);
        set(branch, "registration", new TaxDetails());
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "taxDetailsById", new Hashtable()); // the tax rates the login reply fills (none here)
        ItemGroup drinks = new ItemGroup();
        set(drinks, "name", "Drinks");
        cache.getGroupsById().put(2L, drinks);
        // Item 61 sits in group 2 (Drinks) and has currencyId 4, the same key the Cup unit is
        // filed under below.
        Item tea = new Item();
        tea.setName("Masala Tea");
        set(tea, "itemId", 61L);
        set(tea, "groupId", 2L);
        set(tea, "currencyId", 4L);
        cache.getItemsById().put(61L, tea);
        Unit cup = new Unit();
        cup.setName("Cup");
        set(cup, "decimals", 0);
        cache.getUnitMap().put(4L, cup);
        Party challan = new Party(); // the challan the bill names
        set(challan, "description", "CH-12");
        // Filed under 12, the challanId the bill names.
        cache.getPartyMap().put(12L, challan);

        // One line: 3 cups, 90.00 gross and net.
        SaleItem line = new SaleItem();
        line.setItemId(61L);
        set(line, "itemName", "Masala Tea");
        line.setQuantity(new BigDecimal("3"));
        set(line, "grossAmount", new BigDecimal("90.00"));
        line.setAmount(new BigDecimal("90.00"));
        Vector<SaleItem> items = new Vector<SaleItem>();
        items.add(line);
        SaleBill bill = new SaleBill();
        bill.setItems(items);
        bill.setDispatchDetails(new OtherDetails());
        set(bill, "number", "P-44");
        set(bill, "challanId", 12L);
        set(bill, "totalAmount", new BigDecimal("90.00"));
        set(bill, "grandTotal", new BigDecimal("94.50"));
        DocumentOptions options = new DocumentOptions();
        options.setFormat(101);
        options.setCopies(1);

        // buildReports returns the filled reports in a Hashtable keyed by string; the bill's
        // report is under the empty key.
        Hashtable<String, JasperPrint> prints = new InvoicePrinter(bill).buildReports(bill, options, false);

        JasperPrint print = prints.get("");
        assertTrue("bill built", print != null);
        String text = printedText(print);
        assertTrue(text, text.contains("P-44"));
        assertTrue(text, text.contains("Masala Tea"));
        assertTrue(text, text.contains("90.00"));
        assertTrue(text, text.contains("94.50"));
        // A PDF file begins with "%PDF"; ISO-8859-1 maps each of the first five bytes to one
        // character, so the check reads the header exactly.
        byte[] pdf = JasperExportManager.exportReportToPdf(print);
        assertTrue(new String(pdf, 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** With item grouping on, two equal lines print as one row with their quantities and amounts summed. */
    @Test
    public void groupedBillSumsItsEqualLines() throws Exception {
        // Reruns the first test for its cache setup; its assertions must pass too.
        posBillPrintsItsLineAndTotals();
        Vector<SaleItem> items = new Vector<SaleItem>();
        // Two equal lines of 3 at 90.00. Grouped, they sum to 6 and 180.00, and the item name
        // appears once, so its first and last index match.
        for (int i = 0; i < 2; i++) {
            SaleItem line = new SaleItem();
            line.setItemId(61L);
            set(line, "itemName", "Masala Tea");
            line.setQuantity(new BigDecimal("3"));
            set(line, "grossAmount", new BigDecimal("90.00"));
            line.setAmount(new BigDecimal("90.00"));
            items.add(line);
        }
        // This bill has no challan or totals set; only the lines and the number are filled.
        SaleBill bill = new SaleBill();
        bill.setItems(items);
        bill.setDispatchDetails(new OtherDetails());
        set(bill, "number", "P-45");
        DocumentOptions options = new DocumentOptions();
        options.setFormat(101);
        options.setCopies(1);
        set(options, "groupItems", true);

        JasperPrint print = new InvoicePrinter(bill).buildReports(bill, options, false).get("");

        String text = printedText(print);
        assertTrue(text, text.contains("180.00"));
        assertTrue(text, text.indexOf("Masala Tea") == text.lastIndexOf("Masala Tea"));
    }

    /**
     * Walks every page's elements and keeps only text elements, one full text per line.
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
     * Searches the runtime class and then each superclass, setting the first field with that name.
     * A subclass field therefore hides a superclass field of the same name, and
     * NoSuchFieldException is thrown once Object has been passed.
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
        throw new NoSuchFieldException(name);
    }
}
