/*
 * Builds a company, its state, an HSN code and a sale's master data in the shared cache, then runs
 * the e-way generate path twice for the same sale and reads back what was sent.
 * PrintTestSupport.wire supplies the buffer the client writes to, and sentBills decodes that
 * buffer into the genewaybill JSON payloads. Each attempt refills the form data in ReportCache
 * before it queues the generate call on the Swing thread, then polls until one more bill has been
 * written. Both bills must carry the same totals.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.common.Currency;
import com.as.common.MessageBundle;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Address;
import com.as.common.messages.City;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.EInvoiceRequest;
import com.as.common.messages.GstRegistration;
import com.as.common.messages.HsnCode;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.common.messages.StockItem;
import com.as.common.messages.TaxDetails;
import com.as.conn.handlers.Decoder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A sale's e-way bill (EwayBillService.generateSaleEwayBill, as the e-way bill window's Generate
 * button calls it; needs a display): the bill's values as sent to the server in the
 * "genewaybill" request.
 */
public class EwayBillServiceTest {

    /**
     * Each ledger gets an empty TaxDetails, and its id is set by reflection.
     */
    private static LedgerAccount ledger(long id, String name) throws Exception {
        LedgerAccount ledger = new LedgerAccount();
        set(ledger, "id", id);
        ledger.setName(name);
        ledger.setTaxDetails(new TaxDetails());
        return ledger;
    }

    /**
     * Every line is item 41 in unit 21 at tax rate 3, which matches the wheat item, the Nos unit
     * and the GST 18% rate built below; quantity equals unit quantity, and amount, taxable and net
     * amount are all the same value.
     */
    private static SaleItem line(String quantity, String amount) throws Exception {
        SaleItem line = new SaleItem();
        line.setItemId(41L);
        line.setCurrencyId(21L);
        line.setTaxRateId(3L);
        line.setQuantity(new BigDecimal(quantity));
        line.setUnitQuantity(new BigDecimal(quantity));
        line.setAmount(new BigDecimal(amount));
        line.setTaxableAmount(new BigDecimal(amount));
        line.setNetAmount(new BigDecimal(amount));
        return line;
    }

    /** The e-way bill requests the client wrote to the stream, in order. */
    private static List<JsonNode> sentBills(ByteArrayOutputStream out) throws Exception {
        List<JsonNode> bills = new ArrayList<>();
        byte[] bytes = out.toByteArray();
        // Only the first message of each decoded bundle is checked, and messages of other types or
        // methods are skipped.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            Object message = bundle.getMessages().get(0);
            if (message instanceof EInvoiceRequest && "genewaybill".equals(get(message, "method"))) {
                // The message's json field holds the bill as a string, which Jackson parses into a
                // tree.
                bills.add(new ObjectMapper().readTree((String) get(message, "json")));
            }
        }
        return bills;
    }

    /**
     * The timeout bounds the polling loops below if no bill is ever written.
     */
    @Test(timeout = 60000)
    public void aSaleSendsItsValuesOnceAndTheSameAgainOnARetry() throws Exception {
        userDir();
        ClientDataCache cache = company("Acme Traders", null);
        TaxDetails companyTax = new TaxDetails();
        set(companyTax, "gstin", "27AAACA1234A1Z5");
        // The company GSTIN is set both on its tax details and on its GST registration.
        cache.getCompanyInfo().setTaxDetails(companyTax);
        GstRegistration registration = new GstRegistration();
        set(registration, "gstin", "27AAACA1234A1Z5");
        set(cache.getCompanyInfo(), "gstRegistration", registration);
        set(cache.getCompanyInfo(), "stateId", 27L);
        set(cache.getCompanyInfo(), "registrationType", 99L);
        set(cache.getCompanyInfo(), "city", "Mumbai");
        set(cache.getCompanyInfo(), "pincode", "400001");
        set(cache.getCompanyInfo(), "address", "1 Market Road");
        City maharashtra = new City();
        set(maharashtra, "id", 27L);
        set(maharashtra, "name", "Maharashtra");
        set(maharashtra, "stateCode", "27");
        // The state list holds only Maharashtra, id 27, the state the company, the buyer and the
        // form refer to.
        Vector states = new Vector();
        states.add(maharashtra);
        cache.addToCityTableB(states);
        HsnCode hsn = new HsnCode();
        set(hsn, "id", 1001L);
        set(hsn, "code", "1001");
        set(hsn, "description", "Wheat");
        Vector codes = new Vector();
        codes.add(hsn);
        // HSN code 1001 is loaded into AppCache2, and the wheat item's hsnId points at it.
        AppCache2.getInstance().loadHsnCodes(codes);

        // The login's master data: unit, item group, ledgers, the GST rate and the item.
        Currency nos = new Currency();
        set(nos, "id", 21L);
        set(nos, "name", "Nos");
        ItemGroup grains = new ItemGroup();
        set(grains, "id", 5L);
        set(grains, "code", 12L);
        set(grains, "name", "Grains");
        LedgerAccount buyer = ledger(116L, "Sharma Traders");
        buyer.setAddress(new Address());
        set(buyer, "addressLine", "4 Station Road");
        com.as.common.GstrEntry buyerGst = new com.as.common.GstrEntry();
        set(buyerGst, "stateName", "Maharashtra");
        set(buyer, "gstDetails", buyerGst);
        TaxRate2 gst18 = new TaxRate2();
        set(gst18, "id", 3L);
        set(gst18, "name", "GST 18%");
        set(gst18, "taxType", 8L);
        set(gst18, "rate", new BigDecimal("18"));
        StockItem wheat = new StockItem();
        wheat.setId(41L);
        wheat.setName("Wheat");
        set(wheat, "code", "Wheat");
        set(wheat, "currencyId", 21L);
        set(wheat, "groupId", 5L);
        set(wheat, "hsnId", 1001);
        Vector data = new Vector();
        data.add(nos);
        data.add(grains);
        data.add(ledger(901L, "CGST"));
        data.add(ledger(902L, "SGST"));
        data.add(ledger(903L, "IGST"));
        data.add(buyer);
        data.add(gst18);
        data.add(wheat);
        // Unit, group, ledgers, rate and item are loaded in one call as a single mixed vector.
        cache.loadMasterData(data);

        // The e-way form's values: pincodes, states, place, transaction type 1 and distance.
        Vector<String> form = new Vector<>();
        // The form values are read by position, so the order of these fourteen entries must stay
        // as it is; each attempt below takes its own copy.
        for (String value : new String[] {"400001", "400002", "27", "27", "Thane", "1", "", "", "", "", "", "27", "1", "30"}) {
            form.add(value);
        }

        // A sale of two wheat lines, 600 and 400, plus 50 extra; the server sends no net balance.
        OtherDetails transport = new OtherDetails();
        set(transport, "vehicleNo", "MH12AB1234");
        Invoice sale = new Invoice();
        sale.setId(77L);
        sale.setLedgerId(116L);
        sale.setOtherDetails(transport);
        set(sale, "billNo", "77");
        set(sale, "billDate", new Date());
        set(sale, "transDistance", "30");
        set(sale, "transMode", 1);
        Vector lines = new Vector();
        lines.add(line("6", "600.00"));
        lines.add(line("4", "400.00"));
        sale.setItems(lines);
        sale.setGrossAmount(new BigDecimal("1000.00"));
        set(sale, "extraAmount", new BigDecimal("50.00"));
        // With a net balance of zero, the expected total comes from the gross 1000.00 plus the
        // 50.00 extra.
        sale.setNetBalance(BigDecimal.ZERO);
        // The capture buffer is set up before the loop, so the requests of both attempts land in
        // the same buffer.
        ByteArrayOutputStream out = wire();

        for (int attempt = 0; attempt < 2; attempt++) {
            // The form data is put back before each attempt as a new copy of the same values, so
            // the retry starts from the same input as the first try.
            ReportCache.getInstance().put("GEN_EWAY_DATA", new Vector<>(form));
            // The call is queued on the event thread, as the window's button would run it, so this
            // thread moves on at once and polls.
            SwingUtilities.invokeLater(() -> EwayBillService.getInstance(ClientDataCache.getInstance()).generateSaleEwayBill(sale));
            // Attempt n waits until more than n bills have been decoded, checking every 100 ms up
            // to 100 times (about 10 seconds), and decodes the whole buffer again on each check.
            for (int i = 0; i < 100 && sentBills(out).size() <= attempt; i++) {
                Thread.sleep(100);
            }
        }

        List<JsonNode> bills = sentBills(out);
        // Exactly two bills means one per attempt, with neither attempt sending twice.
        assertEquals(2, bills.size());
        for (JsonNode bill : bills) {
            // The bill's value is its goods plus the extra amount, counted once.
            assertEquals(0, new BigDecimal("1050.00").compareTo(bill.get("totalValue").decimalValue()));
            // Both lines are one HSN, group and rate: one item of 10 units and 1000 taxable.
            assertEquals(1, bill.get("itemList").size());
            // compareTo is used, so a quantity sent as 10.000 or a taxable amount sent as 1000
            // still matches.
            assertEquals(0, new BigDecimal("10").compareTo(bill.get("itemList").get(0).get("quantity").decimalValue()));
            assertEquals(0, new BigDecimal("1000.00").compareTo(bill.get("itemList").get(0).get("taxableAmount").decimalValue()));
        }
    }
}
