/*
 * Feeds the finance context a reply for a saved receipt while the session is in restaurant mode.
 * It then checks that the last ServiceMessage the client sent is a PENDING_INVOICE request for
 * REST. A financial year around today is set, and the handler is registered as window 5011, before
 * the reply is handled on the event thread.
 */
package com.restaurant;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.ServiceMessage;
import com.as.finance.AppContext;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;

/**
 * In restaurant mode the finance context forwards a saved receipt's answer (22, R) as module REST
 * (AppContext "for rest api"); the restaurant's handler takes it and asks the pending invoices again.
 */
public class ReceiptForwardTest {

    @Test(timeout = 60000)
    public void savedReceiptRefreshesThePendingInvoices() throws Exception {
        ClientDataCache cache = SentMessages.loggedIn();
        set(cache.getSession(), "restaurantMode", true);
        SentMessages out = new SentMessages();
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        set(cache, "financialYear", new FinancialYear(1L, new java.sql.Date(now - 30 * day), new java.sql.Date(now + 30 * day), "", false));
        cache.putWindow(5011, RestaurantMessageHandler.getInstance());

        ServerResponse saved = new ServerResponse();
        saved.setModuleName("FIN");
        set(saved, "response_id", 22);
        set(saved, "originalClient", true);
        saved.setEntryType("R");
        set(saved, "voucherItems", new Vector());
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(saved));

        ServiceMessage asked = out.last(ServiceMessage.class);
        assertNotNull("the restaurant asks its pending invoices again", asked);
        assertEquals("PENDING_INVOICE", asked.getServiceType());
        assertEquals("REST", asked.getModuleName());
    }
}
