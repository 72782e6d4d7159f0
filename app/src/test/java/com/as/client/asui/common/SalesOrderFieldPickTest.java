/*
 * Checks that picking an order by name in the sale entry panel sends a request for that order's
 * details, keyed by its id. The cache is configured with full access and mode "A". wire() then
 * starts capturing outgoing traffic in a byte stream, before the panel is built and the pick is
 * made, so the request lands there. loadAccountList fills the panel's order field from a
 * VoucherRequest holding one BatchEntry, "SO-7" with orderId 7. pick chooses that name in
 * billTableField, and sent decodes the ReportRequest found in the captured bytes for its type and
 * id to be checked.
 */
package com.as.client.asui.common;

import static com.as.client.asui.common.SaleInvoiceSaveTest.pick;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.BatchEntry;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.VoucherRequest;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The sale entry panel's order field (needs a display): the orders the server listed are offered by
 * name, and choosing one asks the server for that order's details (ReportRequest ODS with its id).
 */
public class SalesOrderFieldPickTest {

    @Test(timeout = 60000)
    public void choosingAnOrderAsksForItsDetails() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.setUserInfo(new PendingRequest());
        set(cache, "mode", "A");
        ByteArrayOutputStream out = wire();
        SalesEntryPanel panel = new SalesEntryPanel(cache, SalesTopComponent.getDefault());

        BatchEntry order = new BatchEntry();
        set(order, "name", "SO-7");
        set(order, "orderId", 7L);
        VoucherRequest orders = new VoucherRequest();
        set(orders, "entries", new Vector(Arrays.asList(order)));
        // The order field takes its choices from the entries of this reply, and each entry shows
        // its name.
        panel.loadAccountList(orders);
        // The pick is made by the shown text "SO-7", not by the id.
        pick(panel.billTableField, "SO-7");

        ReportRequest ask = sent(out, ReportRequest.class);
        assertNotNull("the order's details are asked", ask);
        assertEquals("ODS", get(ask, "type"));
        // The id sent is the entry's orderId 7, carried behind the shown name.
        assertEquals(7L, get(ask, "id"));
    }
}
