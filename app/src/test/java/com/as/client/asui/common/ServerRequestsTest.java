package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.messages.SmsRequest;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Head Office > Get Pending Auto Purchase (HeadOfficeModule node 475, and the purchase form's auto
 * purchase ledger): the pending invoices are asked of the head office even when no ledger of the
 * company is linked to it.
 */
public class ServerRequestsTest {

    @Test
    public void pendingAutoPurchaseIsAskedWithoutALinkedLedger() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        PrintTestSupport.company("Acme Traders", null);
        ByteArrayOutputStream out = wire();

        ServerRequests.getInstance().requestHeadOfficeKey(false, "Pending_Invoice_Ho");

        SmsRequest request = sent(out, SmsRequest.class);
        assertNotNull("the request reaches the server", request);
        assertEquals("Pending_Invoice_Ho", get(request, "requestKey"));
    }
}
