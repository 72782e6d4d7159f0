/*
 * Builds GSTR-1 return JSON from hand-made sales vectors through Gstr1JsonBuilder. Each test reads
 * the first result of the returned ReturnData as a SaveRequest and parses its JSON payload back
 * into maps to check one section. Every test first points netbeans.user at a fresh temp directory,
 * so each one runs with its own empty user directory. For the HSN summary, prepareReturn has to be
 * called on the same builder instance before generateHsnReturn, because the summary is asked for
 * after the sales were given to prepareReturn.
 */
package com.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.lib.utility.JsonConverter;
import com.gst.common.messages.CreateTypeMessage;
import com.gst.common.messages.Invoice;
import com.gst.common.messages.PlaceOfSupply;
import com.gst.common.messages.ReturnData;
import com.gst.common.messages.SaveRequest;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import org.junit.Test;

public class Gstr1JsonBuilderTest {

    /**
     * Builds an 18% line with zero IGST. The one cgst value is used for both CGST and SGST, giving
     * the equal intra-state split the tests add up.
     */
    private static InvoiceItem item(String taxable, String cgst) {
        InvoiceItem item = new InvoiceItem();
        item.setRate(new BigDecimal("18"));
        item.setTaxableValue(new BigDecimal(taxable));
        item.setIgst(BigDecimal.ZERO);
        item.setCgst(new BigDecimal(cgst));
        item.setSgst(new BigDecimal(cgst));
        return item;
    }

    @Test
    public void b2bInvoiceItemsOfOneRateAreMergedIntoTheReturnJson() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("gstr1").toString());
        PlaceOfSupply pos = new PlaceOfSupply();
        pos.setStateCode("27");
        Invoice invoice = new Invoice();
        // The old name is the section the invoice is expected under in the JSON: b2b here, and
        // cdnr, b2cs and nil in the other tests.
        invoice.setOldName("b2b");
        invoice.setSupplyType("S");
        invoice.setPartyGstin("27AAAAA0000A1Z5");
        invoice.setInvoiceNumber("S-101");
        // GregorianCalendar months count from zero, so 3 is April. The idt check expects this date
        // in day/month/year form.
        invoice.setInvoiceDate(new GregorianCalendar(2024, 3, 5).getTime());
        invoice.setInvoiceValue(new BigDecimal("1770"));
        invoice.setPlaceOfSupply(pos);
        // Two lines at the same 18% rate: taxable 1000 + 500 and CGST 90 + 45. They are expected
        // to merge into one itms entry with txval 1500 and camt 135.
        Vector items = new Vector();
        items.add(item("1000", "90"));
        items.add(item("500", "45"));
        invoice.setItems(items);
        Vector sales = new Vector();
        sales.add(invoice);

        // Besides the sales vector, the arguments are the return period, the supplier GSTIN, two
        // amounts and a flag. The period string is expected back as fp.
        ReturnData data = Gstr1JsonBuilder.getInstance(new CreateTypeMessage())
                .prepareReturn(sales, "042024", "27BBBBB1111B1Z5", BigDecimal.TEN, BigDecimal.ONE, true);

        assertTrue(data.isPrintRequest());
        SaveRequest save = (SaveRequest) data.getResults().get(0);
        assertEquals("savegstr1", save.getAction());
        Map<String, Object> json = JsonConverter.getInstance().parseMap(save.getJsonData());
        assertEquals("042024", json.get("fp"));
        // b2b is a list of party entries, each with a ctin and its own inv list.
        Map<String, Object> party = (Map<String, Object>) ((List) json.get("b2b")).get(0);
        assertEquals("27AAAAA0000A1Z5", party.get("ctin"));
        Map<String, Object> inv = (Map<String, Object>) ((List) party.get("inv")).get(0);
        assertEquals("05/04/2024", inv.get("idt"));
        assertEquals("27", inv.get("pos"));
        List lines = (List) inv.get("itms");
        assertEquals(1, lines.size());
        Map<String, Object> det = (Map<String, Object>) ((Map) lines.get(0)).get("itm_det");
        // Parsed numbers may come back as any Number subtype, so they are compared through
        // intValue.
        assertEquals(1500, ((Number) det.get("txval")).intValue());
        assertEquals(135, ((Number) det.get("camt")).intValue());
    }

    @Test
    public void creditNoteWithIgstReportsItsIgst() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("gstr1").toString());
        PlaceOfSupply pos = new PlaceOfSupply();
        pos.setStateCode("29");
        Invoice note = new Invoice();
        note.setOldName("cdnr");
        note.setSupplyType("S");
        note.setPartyGstin("29AAAAA0000A1Z5");
        note.setInvoiceNumber("CN-7");
        note.setInvoiceDate(new GregorianCalendar(2024, 3, 9).getTime());
        // A credit note carries negative values throughout, and its place of supply differs from
        // the supplier's state code.
        note.setInvoiceValue(new BigDecimal("-1180"));
        note.setPlaceOfSupply(pos);
        // No CGST or SGST on this line; only the IGST set below.
        InvoiceItem line = item("-1000", "0");
        line.setIgst(new BigDecimal("-180"));
        Vector items = new Vector();
        items.add(line);
        note.setItems(items);
        Vector sales = new Vector();
        sales.add(note);

        ReturnData data = Gstr1JsonBuilder.getInstance(new CreateTypeMessage())
                .prepareReturn(sales, "042024", "27BBBBB1111B1Z5", BigDecimal.TEN, BigDecimal.ONE, true);

        Map<String, Object> json = JsonConverter.getInstance().parseMap(((SaveRequest) data.getResults().get(0)).getJsonData());
        // Path through the JSON: cdnr list, then the first party, then its nt list, then the first
        // note.
        Map<String, Object> nt = (Map<String, Object>) ((List) ((Map) ((List) json.get("cdnr")).get(0)).get("nt")).get(0);
        Map<String, Object> det = (Map<String, Object>) ((Map) ((List) nt.get("itms")).get(0)).get("itm_det");
        // The note's IGST of -180 is expected in the JSON as a positive 180.
        assertEquals(180, ((Number) det.get("iamt")).intValue());
    }

    @Test
    public void b2csItemsOfOneRateCountOnceInTheHsnSummary() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("gstr1").toString());
        PlaceOfSupply pos = new PlaceOfSupply();
        pos.setStateCode("27");
        Invoice invoice = new Invoice();
        // A b2cs invoice has no party GSTIN, number or date; only the place of supply is set.
        invoice.setOldName("b2cs");
        invoice.setSupplyType("S");
        invoice.setPlaceOfSupply(pos);
        Vector items = new Vector();
        for (String[] line : new String[][] {{"1000", "90"}, {"500", "45"}}) {
            InvoiceItem shirt = item(line[0], line[1]);
            // Both lines carry the same Ho_id and HSN code, so both fall into one HSN summary row.
            shirt.setHo_id(12);
            shirt.setHsnOrSacCode("6109");
            items.add(shirt);
        }
        invoice.setItems(items);
        Vector sales = new Vector();
        sales.add(invoice);
        Gstr1JsonBuilder builder = Gstr1JsonBuilder.getInstance(new CreateTypeMessage());
        // The ReturnData returned here is not used. The call only loads the sales into this
        // builder for generateHsnReturn below.
        builder.prepareReturn(sales, "042024", "27BBBBB1111B1Z5", BigDecimal.TEN, BigDecimal.ONE, true);

        ReturnData data = builder.generateHsnReturn("042024", "27BBBBB1111B1Z5", BigDecimal.TEN, BigDecimal.ONE, null, true);

        Map<String, Object> json = JsonConverter.getInstance().parseMap(((SaveRequest) data.getResults().get(0)).getJsonData());
        // Unlike b2b, the hsn section is an object whose data list holds the summary rows.
        Map<String, Object> hsn = (Map<String, Object>) ((List) ((Map) json.get("hsn")).get("data")).get(0);
        // 1000 + 500 and 90 + 45: each line is counted once. Adding either line twice would give
        // 2000 or more.
        assertEquals(1500, ((Number) hsn.get("txval")).intValue());
        assertEquals(135, ((Number) hsn.get("camt")).intValue());
    }

    @Test
    public void nilRatedItemsCountOnceInTheHsnSummary() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("gstr1").toString());
        Invoice invoice = new Invoice();
        invoice.setOldName("nil");
        invoice.setSupplyType("S");
        Vector items = new Vector();
        for (String taxable : new String[] {"1000", "500"}) {
            InvoiceItem rice = item(taxable, "0");
            // Overrides the helper's 18% rate, so both lines are zero rated with no tax.
            rice.setRate(BigDecimal.ZERO);
            rice.setHo_id(12);
            rice.setHsnOrSacCode("1006");
            items.add(rice);
        }
        invoice.setItems(items);
        Vector sales = new Vector();
        sales.add(invoice);
        Gstr1JsonBuilder builder = Gstr1JsonBuilder.getInstance(new CreateTypeMessage());
        builder.prepareReturn(sales, "042024", "27BBBBB1111B1Z5", BigDecimal.TEN, BigDecimal.ONE, true);

        ReturnData data = builder.generateHsnReturn("042024", "27BBBBB1111B1Z5", BigDecimal.TEN, BigDecimal.ONE, null, true);

        Map<String, Object> json = JsonConverter.getInstance().parseMap(((SaveRequest) data.getResults().get(0)).getJsonData());
        Map<String, Object> hsn = (Map<String, Object>) ((List) ((Map) json.get("hsn")).get("data")).get(0);
        // 1000 + 500 again, each nil-rated line taken once.
        assertEquals(1500, ((Number) hsn.get("txval")).intValue());
    }
}
