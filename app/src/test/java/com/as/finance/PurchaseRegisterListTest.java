package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.PurchaseEntry;
import com.as.common.messages.ItemRateResponse;
import com.daltavo.finance.FinanceMessageHandler2;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * The purchase window's Last Invoices (needs a display): the reply of report type PD lists the kept purchase in the
 * Purchase Detail Report, whose popup holds the "Modify Options" item PurchaseRegisterModel looks up on each click.
 */
public class PurchaseRegisterListTest {

    @Test(timeout = 60000)
    public void theLastInvoicesListThePurchase() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        PurchaseEntry purchase = new PurchaseEntry();
        set(purchase, "entryId", 1);
        set(purchase, "invoiceDate", java.sql.Date.valueOf("2026-12-14"));
        purchase.setTotalAmount(new BigDecimal("250"));
        ItemRateResponse reply = new ItemRateResponse();
        reply.setReportType("PD");
        reply.setFromDate(java.sql.Date.valueOf("2026-04-01"));
        reply.setToDate(java.sql.Date.valueOf("2027-03-31"));
        set(reply, "entries", new Vector(java.util.List.of(purchase)));

        EventQueue.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Purchase Detail Report");
        assertEquals(1, window.getTable().getTable().getRowCount());
        assertNotNull(ToolbarRegistry.getInstance().findMenuItem("Modify Options", window.getTable().getPopupMenu()));
    }
}
