/*
 * Covers two head office claim flows. The first configures the cache with an empty branch and
 * company, restores the module, and registers ledger 110 with code BR1. It hands MainApp a
 * ClaimsResponse of key Claims holding one ClaimRecord, then reads columns 1, 2 and 5 of row 0 of
 * the Claim Detail Report that opens, on the event thread. The second fills a DisburseClaimDialog
 * for claim 5, clicks Submit, and decodes the ClaimMessage captured on the wire.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClaimMessage;
import com.as.common.messages.ClaimRecord;
import com.as.common.messages.ClaimsResponse;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * HeadOffice > Data Input > Claim, a period submitted (runs under a display): the server's claims of the period come
 * back as the report list of key Claims, which opens the Claim Detail Report with each claim's distributor and status.
 */
public class ClaimsReplyTest {

    @Test(timeout = 30000)
    public void claimsOfThePeriodOpenTheClaimDetailReport() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        LedgerAccount dealer = new LedgerAccount();
        dealer.setId(110L);
        dealer.setName("North Branch");
        PrintTestSupport.set(dealer, "code", "BR1");
        cache.getLedgerAccountsById().put(110L, dealer);

        ClaimRecord claim = new ClaimRecord();
        PrintTestSupport.set(claim, "dealerId", 110L);
        PrintTestSupport.set(claim, "invoiceRefNo", "INV-9");
        PrintTestSupport.set(claim, "status", "G");
        Vector claims = new Vector();
        claims.add(claim);
        ClaimsResponse reply = new ClaimsResponse();
        reply.setModuleName("HEADOFFICE");
        PrintTestSupport.set(reply, "reportKey", "Claims");
        PrintTestSupport.set(reply, "data", claims);

        // The cells are copied into this array inside the event-thread block, because the lambda
        // cannot assign local variables. They are checked after invokeAndWait returns.
        Object[] row = new Object[3];
        EventQueue.invokeAndWait(() -> {
            MainApp.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Claim Detail Report");
            assertNotNull(window);
            row[0] = window.getTable().getDataSource().getValueAt(0, 1);
            row[1] = window.getTable().getDataSource().getValueAt(0, 2);
            // Column 5 holds the status, and the record's "G" is expected to read "Registered"
            // there. Column 1 is expected to show the dealer's code resolved through ledger 110.
            row[2] = window.getTable().getDataSource().getValueAt(0, 5);
            window.close();
        });
        assertEquals("BR1", row[0]);
        assertEquals("INV-9", row[1]);
        assertEquals("Registered", row[2]);
    }

    /** Claim Detail Report, right-click Disburse Claim: the amount as typed, with a trailing space, goes out with the doc no. */
    @Test(timeout = 30000)
    public void disburseSendsTheTypedAmountAndDocNo() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        java.io.ByteArrayOutputStream out = PrintTestSupport.wire();
        // Only a bare branch is configured here, with no module restore and no ledgers, since only
        // the outgoing message is checked.
        ClientDataCache.getInstance().configure(new BranchInfo());
        ClaimMessage claim = new ClaimMessage();
        PrintTestSupport.set(claim, "id", 5);
        Vector claims = new Vector();
        claims.add(claim);

        EventQueue.invokeAndWait(() -> {
            DisburseClaimDialog dialog = new DisburseClaimDialog(MainApp.getInstance());
            dialog.setClaimItems(claims);
            // The trailing space is kept on purpose: the sent amount must still equal 250. The
            // comparison uses compareTo, so the scale of the BigDecimal does not matter.
            dialog.amountField.setText("250 ");
            dialog.docNoField.setText("12");
            PrintTestSupport.button(dialog, "Submit").doClick();
        });

        ClaimMessage sent = PrintTestSupport.sent(out, ClaimMessage.class);
        assertNotNull(sent);
        assertEquals("Claim_Disburs", sent.getMsg_key());
        assertEquals(5, sent.getClaimId());
        assertEquals(0, new BigDecimal("250").compareTo((BigDecimal) PrintTestSupport.get(sent, "amount")));
        // The doc number typed as the text "12" is expected to arrive as a long.
        assertEquals(12L, PrintTestSupport.get(sent, "docNo"));
    }
}
