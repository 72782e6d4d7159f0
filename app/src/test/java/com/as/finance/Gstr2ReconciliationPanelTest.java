/*
 * Feeds a GSTR-2 reconciliation panel a GSTN reply and some book invoices held in the shared
 * ClientDataCache, then reads the panel's table to check the comparison. Each test registers a
 * supplier ledger that has a GSTIN. It puts the book invoices under gstr2CompareData and a
 * one-section sheet under gstAllExcelData. Only then does it pass the AttribRelRequest to
 * handleMessage, so the panel finds its inputs in the cache when the reply arrives. Private record
 * fields are filled through the class's own reflective set.
 */
package com.as.finance;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Gstr2InvoiceRecord;
import com.as.common.gstMessages.Gstr2CounterpartySummary;
import com.as.common.gstMessages.Gstr2SectionData;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.GstRegistration;
import com.as.common.messages.LedgerAccount;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/**
 * GSTR-2 reconciliation: each counterparty GSTIN of the GSTN section is set beside the books' tax for
 * the same GSTIN; a gap above the tolerance (50) is a mismatch, a book-only GSTIN is "not found in GST".
 */
public class Gstr2ReconciliationPanelTest {

    /**
     * Sets a field by name, even a private one, looking first in the object's own class and then
     * in each superclass in turn; if no class up the chain declares it, the last
     * NoSuchFieldException is rethrown.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Class<?> c = target.getClass();
        Field f = null;
        // the record's fields may be declared by a superclass (Gstr2InvoiceRecord is an InvoiceRecord)
        while (f == null) {
            try {
                f = c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) {
                    throw e;
                }
            }
        }
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Builds a B2B book invoice with a taxable value of 1000 and the given tax; the party's state
     * differs from the place of supply, which makes the tax count as IGST, and CGST is zero unless
     * a test overrides it.
     */
    private static Gstr2InvoiceRecord bookInvoice(long ledgerId, String tax) throws Exception {
        Gstr2InvoiceRecord r = new Gstr2InvoiceRecord();
        set(r, "oldName", "B2B");
        set(r, "ledgerId", ledgerId);
        set(r, "taxAmount", new BigDecimal(tax));
        set(r, "taxableValue", new BigDecimal("1000"));
        set(r, "cgst", BigDecimal.ZERO);
        set(r, "partyState", "Karnataka");
        set(r, "placeOfSupply", "Kerala");
        return r;
    }

    @Test
    public void gstnSummaryIsMatchedAgainstTheBooks() throws Exception {
        // Headless, as the panel is built and read without ever being shown.
        System.setProperty("java.awt.headless", "true");
        GstRegistration gst = new GstRegistration();
        gst.setGstin("29ABCDE1234F1Z5");
        LedgerAccount party = new LedgerAccount();
        party.setId(7L);
        party.setName("Supplier");
        set(party, "gstRegistration", gst);
        // The cache is a singleton, so both tests configure the same instance; ledger 7 is put in
        // by id so that the panel can resolve its GSTIN and the name Supplier, while ledger 8 of
        // the second invoice is left unknown.
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        cache.configure(branch);
        cache.getLedgerAccountsById().put(7L, party);

        Vector book = new Vector();
        book.add(bookInvoice(7L, "100"));   // inter-state: 100 of IGST for 29ABCDE1234F1Z5
        book.add(bookInvoice(8L, "40"));    // a ledger without GSTIN
        cache.put("gstr2CompareData", book);
        // The sheet data is one table of sections whose b2b list is empty.
        Hashtable sections = new Hashtable();
        sections.put("b2b", new Vector());
        Vector excel = new Vector();
        excel.add(sections);
        cache.put("gstAllExcelData", excel);

        Gstr2CounterpartySummary gstn = new Gstr2CounterpartySummary();
        gstn.setCtin("29ABCDE1234F1Z5");
        gstn.setTtl_igst("180");
        Gstr2SectionData section = new Gstr2SectionData();
        section.setSec_nm("b2b");
        set(section, "cpty_sum", new Gstr2CounterpartySummary[]{gstn});
        // The reply carries the GSTN side: one b2b section whose counterparty summary gives 180 of
        // IGST for the same GSTIN.
        AttribRelRequest reply = new AttribRelRequest();
        Vector data = new Vector();
        data.add(section);
        reply.setData(data);

        Gstr2ReconciliationPanel panel = new Gstr2ReconciliationPanel(null, new AsuiReportPanelTopComponent());
        panel.handleMessage(reply);

        // Worked: GSTN 180 less books 100 gives a gap of 80, above the tolerance of 50, so row 0
        // is Unmatched with 80 as its gap; the book-only ledger 8 gives 0 less 40, so -40.
        // BigDecimal values are compared with compareTo so that a different scale such as 80.00
        // still passes.
        assertEquals("29ABCDE1234F1Z5", panel.getValueAt(0, 1));
        assertEquals("Unmatched", panel.getValueAt(0, 12));
        assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) panel.getValueAt(0, 13)));
        assertEquals("Supplier", panel.getValueAt(0, 14));
        assertEquals("No GST", panel.getValueAt(1, 1));
        assertEquals(0, new BigDecimal("-40").compareTo((BigDecimal) panel.getValueAt(1, 13)));
    }

    /** The books' cess of a GSTIN is the invoices' cess amount, whatever CGST the invoice carries. */
    @Test
    public void bookCessIsTheInvoicesCessAmount() throws Exception {
        System.setProperty("java.awt.headless", "true");
        GstRegistration gst = new GstRegistration();
        gst.setGstin("29ABCDE1234F1Z5");
        LedgerAccount party = new LedgerAccount();
        party.setId(7L);
        party.setName("Supplier");
        set(party, "gstRegistration", gst);
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        cache.configure(branch);
        cache.getLedgerAccountsById().put(7L, party);

        Gstr2InvoiceRecord invoice = bookInvoice(7L, "180");   // inter-state: 180 of IGST
        set(invoice, "cgst", new BigDecimal("90"));
        set(invoice, "cessAmount", new BigDecimal("20"));
        Vector book = new Vector();
        book.add(invoice);
        cache.put("gstr2CompareData", book);
        Hashtable sections = new Hashtable();
        sections.put("b2b", new Vector());
        Vector excel = new Vector();
        excel.add(sections);
        cache.put("gstAllExcelData", excel);

        Gstr2CounterpartySummary gstn = new Gstr2CounterpartySummary();
        gstn.setCtin("29ABCDE1234F1Z5");
        gstn.setTtl_igst("180");
        gstn.setTtl_cess("20");
        Gstr2SectionData section = new Gstr2SectionData();
        section.setSec_nm("b2b");
        set(section, "cpty_sum", new Gstr2CounterpartySummary[]{gstn});
        AttribRelRequest reply = new AttribRelRequest();
        Vector data = new Vector();
        data.add(section);
        reply.setData(data);

        Gstr2ReconciliationPanel panel = new Gstr2ReconciliationPanel(null, new AsuiReportPanelTopComponent());
        panel.handleMessage(reply);

        // Books and GSTN both give 180 of IGST and 20 of cess, so the gap is 0 and the row is
        // Matched; the 90 of CGST set on the invoice is not taken as cess.
        assertEquals("Matched", panel.getValueAt(0, 12));
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) panel.getValueAt(0, 13)));
    }
}
