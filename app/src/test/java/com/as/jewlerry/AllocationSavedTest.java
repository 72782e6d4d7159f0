/*
 * Fills the cache and session with two products, restores the Installer, and captures the wire. On
 * the event thread it adds Silver Ring as a constituent of Gold Chain 22K and submits. The
 * AllocationMessage sent is echoed back as a StockItem reply, with module FIN, code 72, and the
 * sent entries as its allocations. A second pick of the item in a fresh event call must then list
 * exactly one row, with constituent 302.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.StockEntry;
import com.as.common.messages.AllocationMessage;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.StockItem;
import com.as.finance.AppContext;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Data Input > Allocation: an item's constituent row is submitted, the server's item
 * allocation update (StockItem FIN, code 72) files it, and picking the item again lists it (runs under
 * a display).
 */
public class AllocationSavedTest {

    @Test(timeout = 60000)
    public void savedAllocationIsListedWhenTheItemIsPickedAgain() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        Vector products = new Vector();
        // Each product goes into the by-id map, the by-name map and the session's items list,
        // which is set on the cache before the Installer is restored.
        for (Object[] p : new Object[][] {{301L, "Gold Chain 22K"}, {302L, "Silver Ring"}}) {
            ProductInfo product = new ProductInfo();
            product.setId((Long) p[0]);
            product.setName((String) p[1]);
            cache.getProductsById().put(product.getId(), product);
            cache.getProductsByName().put(product.getName(), product);
            products.add(product);
        }
        SessionInfo session = new SessionInfo();
        PrintTestSupport.set(session, "items", products);
        cache.setSessionInfo(session);
        new Installer().restored();
        // The stream from wire() is what sent() later reads; it is taken before any click, so the
        // submit is recorded.
        ByteArrayOutputStream out = PrintTestSupport.wire();

        EventQueue.invokeAndWait(() -> {
            AllocationDialog2 dialog = JewelMessageHandler.getInstance().getWindowFactory().getAllocationDialog2(true);
            dialog.itemField.setSelectedText("Gold Chain 22K");
            // The item listener is run by hand with a null event once the item text is set; the
            // same two steps reload the item later.
            new ItemSelectionListener2(dialog).actionPerformed(null);
            dialog.constituentField.setSelectedText("Silver Ring");
            dialog.addButton.doClick();
            dialog.submitButton.doClick();
        });
        AllocationMessage sent = PrintTestSupport.sent(out, AllocationMessage.class);
        assertNotNull(sent);

        // the server's answer: the item's allocations as it keeps them
        StockItem reply = new StockItem();
        reply.setId(301L);
        reply.setModuleName("FIN");
        PrintTestSupport.set(reply, "responseCode", 72);
        // The reply's allocations are exactly the entries the client sent, so the rows listed
        // afterwards reflect only what the client itself built.
        PrintTestSupport.set(reply, "allocations", PrintTestSupport.get(sent, "entries"));
        // The reply is handled on the event thread, and fully handled before the second pick
        // starts.
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(reply));

        Vector rows = new Vector();
        EventQueue.invokeAndWait(() -> {
            AllocationDialog2 dialog = JewelMessageHandler.getInstance().getWindowFactory().getAllocationDialog2(true);
            dialog.itemField.setSelectedText("Gold Chain 22K");
            new ItemSelectionListener2(dialog).actionPerformed(null);
            // The rows are copied out before dispose, so the assertions on the test thread can
            // still read them.
            rows.addAll(dialog.rows);
            dialog.dispose();
        });
        assertEquals(1, rows.size());
        assertEquals(302L, ((StockEntry) rows.get(0)).getConstituentId());
    }
}
