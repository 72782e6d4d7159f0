/*
 * Calls AckPrinter.print on the event thread with hand-built order lines, then checks the text
 * from viewerText for whole cell values between '|' marks. Both tests prepare the same cache: the
 * company with tax numbers, the menu state's date format, print options under id -1, party 103
 * with credit terms and tax details, and item 2 named Pen. They differ in the reply's report type,
 * SOAck_Pick or SOAck, and in the print options.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.messages.CityWiseReportRequest;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Order Report, a sale order row's Print Pick List (needs a display): the answer (SOAck_Pick) is printed by AckPrinter
 * in the company's pick list layout, one row per order line with its quantity.
 */
public class PickListQuantityTest {

    @Test(timeout = 60000)
    public void pickListRowsShowTheOrderedQuantity() throws Exception {
        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat();
        set(cache.getCompany(), "taxNumbers", new com.as.common.messages.TaxDetails());
        cache.getOrdersById().put(-1L, new DocumentOptions()); // the company's print options, template 0
        LedgerAccount party = new LedgerAccount();
        party.setId(103L);
        party.setName("Sharma Stores");
        set(party, "creditTerms", new com.as.common.messages.CreditInfo());
        party.setTaxDetails(new com.as.common.messages.TaxDetails());
        cache.getAccountsById().put(103L, party);
        Item pen = new Item();
        set(pen, "id", 2L);
        set(pen, "name", "Pen");
        cache.getItemsById().put(2L, pen);
        OrderLine line = new OrderLine(); // the held order's line
        line.setItemId(2L);
        set(line, "accountId", 103L);
        set(line, "orderNo", "1");
        set(line, "orderDate", new java.util.Date());
        set(line, "balanceQty", new BigDecimal("7"));
        line.setQty(new BigDecimal("7"));
        line.setRate(new BigDecimal("3"));
        CityWiseReportRequest reply = new CityWiseReportRequest();
        set(reply, "reportType", "SOAck_Pick");

        SwingUtilities.invokeAndWait(() -> new AckPrinter(reply).print(new Vector<>(java.util.List.of(line)), "Order Acknowledgement", null));
        String text = viewerText();
        // The pipes around each value make the check match a whole cell, so Pen inside a longer
        // name, or 7.000 inside 17.000, would not count.
        assertTrue(text, text.contains("|Pen|") && text.contains("|7.000|"));
    }

    @Test(timeout = 60000)
    public void mergedAcknowledgementLinesKeepTheUnitRate() throws Exception {
        ClientDataCache cache = company("Acme Traders", null);
        cache.getMenuState().initDateFormat();
        set(cache.getCompany(), "taxNumbers", new com.as.common.messages.TaxDetails());
        // These print options set mergeSimilarItems to true, and the two lines below are identical
        // in item, party, order, quantity, rate and tax ids.
        DocumentOptions options = new DocumentOptions();
        set(options, "mergeSimilarItems", true);
        cache.getOrdersById().put(-1L, options);
        cache.getDetailsById().put(0L, new com.as.common.TaxRate2()); // lines without a tax
        LedgerAccount party = new LedgerAccount();
        party.setId(103L);
        party.setName("Sharma Stores");
        set(party, "creditTerms", new com.as.common.messages.CreditInfo());
        party.setTaxDetails(new com.as.common.messages.TaxDetails());
        cache.getAccountsById().put(103L, party);
        Item pen = new Item();
        set(pen, "id", 2L);
        set(pen, "name", "Pen");
        cache.getItemsById().put(2L, pen);
        Vector<OrderLine> lines = new Vector<>();
        for (int i = 0; i < 2; i++) { // the same pen ordered twice at 5.00
            OrderLine line = new OrderLine();
            line.setItemId(2L);
            set(line, "accountId", 103L);
            set(line, "orderNo", "1");
            set(line, "orderDate", new java.util.Date());
            set(line, "balanceQty", new BigDecimal("4"));
            line.setQty(new BigDecimal("4"));
            line.setRate(new BigDecimal("5"));
            set(line, "firstTaxId", 0L);
            set(line, "secondTaxId", 0L);
            lines.add(line);
        }
        CityWiseReportRequest reply = new CityWiseReportRequest();
        set(reply, "reportType", "SOAck");

        SwingUtilities.invokeAndWait(() -> new AckPrinter(reply).print(lines, "Order Acknowledgement", null));
        String text = viewerText();
        // Two lines of 4 at 5 each give a quantity of 8 and an amount of 40 if merged. The rate
        // cell must still read 5.00 and never 10.00, which is the two rates added together.
        assertTrue(text, text.contains("|5.00|") && !text.contains("|10.00|"));
    }
}
