/*
 * Checks that a saved purchase found by the server opens in the purchase window with its party and
 * its line. The test logs in and fills the shared client cache with everything the found purchase
 * refers to by id: supplier ledger 104, book 116, unit 1, item 2 and tax detail 0. It then hands a
 * one-line response to AppContext on the event thread. Last, it reads the window controller's
 * private fields to check the result.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.common.Currency;
import com.as.common.InvoiceLine;
import com.as.common.TaxRate2;
import com.as.common.messages.StockItem;
import com.as.common.messages.TransactionResponse;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * A saved purchase opened again from its register (needs a display): the server's found purchase (TransactionResponse
 * 88, status "0", not a print; the answer to the register's Modify) opens in the purchase window with its party and
 * line.
 */
public class PurchaseModifyFromRegisterTest {

    @Test(timeout = 60000)
    public void theFoundPurchaseOpensInThePurchaseWindow() throws Exception {
        // Every entry below goes into the cache returned here before the response arrives, so the
        // window can resolve each id the response carries.
        ClientDataCache cache = FinanceLogin.start();
        set(cache.getCompanyInfo().getSettings(), "purchaseLayout", 1); // the purchase form's panel
        SaleModifyFromRegisterTest.ledger(104L, "Kumar Supplies");
        SaleModifyFromRegisterTest.ledger(116L, "Purchase Book");
        Currency nos = new Currency();
        nos.setName("Nos");
        // Kept under id 1 because the item below names unit 1 through setUnitId.
        cache.entriesById().put(1L, nos);
        StockItem pen = new StockItem();
        pen.setId(2L);
        pen.setName("Pen");
        pen.setUnitId(1L);
        cache.getItemsById().put(2L, pen);
        TaxRate2 none = new TaxRate2();
        none.setName("NA");
        // The tax detail is kept under id 0; the invoice line below sets no tax id of its own.
        cache.getDetailsById().put(0L, none);

        InvoiceLine line = new InvoiceLine();
        line.setItemId(2L);
        line.setQuantity(new BigDecimal("10"));
        line.setRate(new BigDecimal("20"));
        // The figures agree: quantity 10 at rate 20 gives amount 200.
        line.setAmount(new BigDecimal("200"));
        TransactionResponse found = new TransactionResponse();
        found.setModuleName("FIN");
        found.setResponse_id(88);
        found.setStatus("0");
        found.setRequestType("I");
        found.setInvoiceId(1L);
        // Ledger 104 and book 116 are the ids registered above, so the party field can show "Kumar
        // Supplies".
        found.setLedgerId(104L);
        found.setBookId(116L);
        found.setLines(new Vector<>(java.util.List.of(line)));
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(found));
        // This empty task runs only after any events queued while the response was handled, so the
        // window is filled before the checks.
        EventQueue.invokeAndWait(() -> { });

        Object panel = get(PurchaseTopComponent.findInstance(), "controller");
        assertEquals(1, ((Vector) get(panel, "itemRows")).size());
        assertEquals("Kumar Supplies", ((LookupField) get(panel, "ledgerField")).getSelectedText());
    }
}
