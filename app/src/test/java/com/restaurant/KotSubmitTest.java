/*
 * Fills the KOT panel on the event thread as a user would, then checks the ServiceAllocMessage
 * that Submit sends. The cache is seeded with mode A, admin rights, and a financial year spanning
 * today. It also gets one worker with its own ledger, and one item with a group and a tax rate.
 * SentMessages returns the last message of a given type that the client sent. The worker's id and
 * ledger id differ, 21 and 125, so the assertion can tell which one the allocation carries as its
 * steward.
 */
package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.FinancialYear;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.StockItem;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * A KOT as a user enters it: Takeaway, a steward the list offers (a job worker), one of the
 * company's items added, Submit sends the allocation with the steward's own ledger and the line
 * (runs under a display).
 */
public class KotSubmitTest {

    @Test(timeout = 60000)
    public void submitSendsTheStewardsLedgerAndTheLine() throws Exception {
        ClientDataCache cache = SentMessages.loggedIn();
        SentMessages out = new SentMessages();
        SentMessages.set(cache, "mode", "A");
        com.as.common.messages.PendingRequest rights = new com.as.common.messages.PendingRequest();
        SentMessages.set(rights, "admin", true); // the login's rights: an admin types the rate
        SentMessages.set(cache, "pendingRequest", rights);
        // The year runs from 30 days before now to 30 days after, so the date set on the panel
        // falls inside it. day is in milliseconds, and 30 * day stays in long arithmetic.
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        SentMessages.set(cache, "financialYear", new FinancialYear(1L, new java.sql.Date(now - 30 * day), new java.sql.Date(now + 30 * day), "", false));
        OrderSlipMessage worker = new OrderSlipMessage();
        worker.setId(21L);
        worker.setName("Ravi Kumar");
        // Ledger 125 is what the allocation must carry as steward id, rather than the worker's id
        // 21.
        worker.setLedgerId(125L);
        Vector workers = new Vector();
        workers.add(worker);
        cache.setWorkers(workers);
        ItemGroup group = new ItemGroup();
        group.setId(1L);
        cache.getGroupsByName().put("Stationery", group);
        StockItem item = new StockItem();
        item.setId(1L);
        item.setName("Notebook");
        item.setGroupId(1L);
        SentMessages.set(item, "taxId", 12L); // the item's tax, whose rate the KOT reads as its quantity places
        cache.getItems().add(item);
        com.as.common.TaxRate2 rate = new com.as.common.TaxRate2();
        rate.setId(12L);
        rate.setRate(new BigDecimal("2"));
        // The rate record is stored under id 12, the same id the item names as its tax.
        cache.getDetailsById().put(12L, rate);

        final KOTTopComponent kot = KOTTopComponent.findInstance();
        EventQueue.invokeAndWait(() -> kot.open());
        final KOTPanel panel = (KOTPanel) SentMessages.get(kot, "view");
        try {
            // The steward list the handler offers must already hold the worker before the steward
            // combo can select it.
            assertEquals("Ravi Kumar", RestaurantMessageHandler.getInstance().getItemList().get(0));
            EventQueue.invokeAndWait(() -> {
                try {
                    ((com.as.client.asui.common.DateField) SentMessages.get(panel, "dateChooser")).setDate(new Date());
                    ((com.as.client.asui.common.LookupField) SentMessages.get(panel, "tableCombo")).setSelectedText("Takeaway");
                    ((com.as.client.asui.common.LookupField) SentMessages.get(panel, "stewardCombo")).setSelectedText("Ravi Kumar");
                } catch (Exception ex) {
                    // Reflection failures are rethrown unchecked, so invokeAndWait passes them on
                    // to the test.
                    throw new IllegalStateException(ex);
                }
                panel.itemCombo.setSelectedText("Notebook");
                panel.qtyField.setText("2");
                panel.rateField.setText("40");
                // addItem comes before submitOrder, which sends the lines already added.
                panel.addItem();
                panel.submitOrder();
            });

            ServiceAllocMessage sent = out.last(ServiceAllocMessage.class);
            assertNotNull(sent);
            assertEquals(125L, sent.getStewardId());
            // Takeaway goes out as table id 0.
            assertEquals(0L, sent.getTableId());
            assertEquals(1L, sent.getLines().get(0).getItemId());
            // Charges are quantity times rate, 2 × 40 = 80. compareTo lets a differently scaled 80
            // match.
            assertEquals(0, new BigDecimal("80").compareTo(sent.getLines().get(0).getCharges()));
        } finally {
            // Closes the KOT window on the event thread whether or not the assertions pass.
            EventQueue.invokeAndWait(() -> kot.close());
        }
    }
}
