/*
 * Sets up the cache with purchase layout 1, a blank user and mode "A". It then builds a reply with
 * response id 319 and type PVoucher holding one order, "PO-7". On the event thread the purchase
 * window is opened and the reply is passed to setAvblOrdersDetails. The order field of the voucher
 * panel inside the window is then counted. panel() walks the window's component tree to find that
 * panel. With one order in the reply, exactly one entry is expected.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.common.BatchEntry;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.PendingRequest;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * Purchase voucher, supplier picked: the pending orders reply (InvoiceRequest 319 of order type PVoucher, what
 * the finance context hands PurchaseTopComponent) fills the voucher's order list with its orders (runs under a display).
 */
public class PurchasePendingOrdersTest {

    @Test(timeout = 60000)
    public void pendingOrdersReplyFillsTheOrderList() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        CompanyInfo settings = new CompanyInfo();
        // purchaseLayout is written straight into the private field through reflection rather than
        // a setter.
        PrintTestSupport.set(settings, "purchaseLayout", 1);
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(settings);
        cache.configure(branch);
        cache.setUserInfo(new PendingRequest());
        // Mode is likewise written into the cache's private field.
        PrintTestSupport.set(cache, "mode", "A");

        InvoiceRequest reply = new InvoiceRequest();
        reply.setResponse_id(319);
        // The reply carries "PVoucher" both in its requestType field, set by reflection, and as
        // its command.
        PrintTestSupport.set(reply, "requestType", "PVoucher");
        reply.setCommand("PVoucher");
        Vector orders = new Vector();
        BatchEntry order = new BatchEntry();
        PrintTestSupport.set(order, "orderNo", "PO-7");
        orders.add(order);
        reply.setData(orders);

        int[] count = new int[1];
        EventQueue.invokeAndWait(() -> {
            PurchaseTopComponent window = PurchaseTopComponent.findInstance();
            window.open();
            // The window is opened earlier in the same task, so the panel that receives the orders
            // is the one counted next.
            window.setAvblOrdersDetails(reply);
            count[0] = panel(window).orderField.getItemCount();
        });
        assertEquals(1, count[0]);
    }

    /**
     * Searches depth-first in child order and returns the first voucher panel found, or null when
     * none exists anywhere in the tree. The caller uses the result directly.
     */
    private static PurchaseInvoicePanel5 panel(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof PurchaseInvoicePanel5) {
                return (PurchaseInvoicePanel5) child;
            }
            // Swing components extend Container, so every child, not only plain panels, is
            // searched.
            if (child instanceof Container) {
                PurchaseInvoicePanel5 found = panel((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
