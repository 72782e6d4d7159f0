/*
 * Builds the client state by hand: a server address, a temporary user directory, branch settings,
 * access mode M, a user with cash account 77, one ledger and one scheme. It then fills a scheme
 * voucher panel on the event thread and submits it. Whatever the client writes is redirected into
 * a byte stream, which is decoded afterwards to find the last VoucherMessage sent. The assertions
 * tie the voucher header to the user's cash account and its single entry to the expense head's
 * ledger, debited for the typed amount.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.VoucherEntry;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.SchemeMessage;
import com.as.common.messages.VoucherMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * A scheme payment voucher entered on the voucher panel goes to the server as a FUND voucher of
 * kind P, posted against the user's cash account, with its expense entry (runs under a display).
 */
public class SchemeVoucherSendTest {

    @Test(timeout = 60000)
    public void submittedPaymentVoucherReachesTheServer() throws Exception {
        // The system properties are set ahead of the first ClientDataCache and connection lookups
        // below; a new temporary directory on each run leaves the netbeans.user area empty.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        // Output is redirected before the panel exists, so the voucher request is written into
        // out.
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("Y");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        // a user of access level M with cash account 77, as after the login reply
        Field mode = ClientDataCache.class.getDeclaredField("mode");
        // mode is a private field of ClientDataCache, so it is written through reflection with
        // setAccessible(true).
        mode.setAccessible(true);
        mode.set(cache, "M");
        PendingRequest user = new PendingRequest();
        user.setCashAccountId(77L);
        cache.setUserInfo(user);
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(12L);
        ledger.setName("Canal Works");
        // Ledger 12 is filed both by id and by name, matching the ledger id the expense head is
        // given below.
        cache.getContactsById().put(12L, ledger);
        cache.getContactsByName().put("Canal Works", ledger);
        SchemeMessage scheme = new SchemeMessage();
        scheme.setSchemeId(5L);
        scheme.setSchemeName("Canal Scheme");
        // Here uid and name hold the same text, the text the scheme selector is set to below.
        scheme.setUid("Canal Scheme");
        AppCache.getInstance().getFundSchemes().addEntry(5L, "Canal Scheme", scheme);
        SchemeBudgetMessage head = new SchemeBudgetMessage();
        head.setExpenseHead("Lining");
        head.setBudgetAmount(new BigDecimal("1000.00"));
        head.setLedgerId(12L);
        Vector heads = new Vector();
        heads.add(head);

        EventQueue.invokeAndWait(() -> {
            SchemeVoucherPanel panel = new SchemeVoucherPanel(FundMessageHandler.getInstance(), SchemePayemntVouTopComp.findInstance());
            panel.setVoucherType("Payment");
            // the date the user enters
            enterDate(panel, new java.util.Date());
            // The scheme is picked by its text, and no schemeSelectorActionPerformed call follows,
            // so the heads reach the panel only through setExpenseList.
            panel.schemeSelector.setSelectedText("Canal Scheme");
            // the scheme detail reply gives the scheme's expense heads
            panel.setExpenseList(heads);
            panel.expenseSelector.setSelectedText("Lining");
            panel.amountField.setText("250.00");
            // addEntry turns the selected head and the typed amount into one entry; submitVoucher
            // then writes the voucher request to the captured stream.
            panel.addEntry();
            panel.submitVoucher();
        });

        VoucherMessage sent = null;
        byte[] bytes = out.toByteArray();
        // The decoder turns the captured bytes back into bundles; each bundle whose first message
        // is a VoucherMessage replaces the one kept before, so sent ends up as the last voucher
        // written.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof VoucherMessage) {
                sent = (VoucherMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("FUND", sent.getModuleName());
        assertEquals("P", sent.getVoucherKind());
        // the kind is the type FundMessageHandler reads on the server's reply (22: created)
        assertEquals("P", sent.getVoucherType());
        // 77 is the cash account given to the user above, not a ledger picked on the panel.
        assertEquals(77L, sent.getAccountId());
        assertEquals(1, sent.getEntries().size());
        VoucherEntry entry = (VoucherEntry) sent.getEntries().get(0);
        // compareTo is used because BigDecimal.equals also compares scale, so 250.00 and 250.0
        // would count as different.
        assertEquals(0, new BigDecimal("250.00").compareTo(entry.getAmount()));
        assertEquals(12L, entry.getLedgerId());
        // D marks the entry as a debit on ledger 12, the expense head's ledger.
        assertEquals("D", entry.getDrCr());
    }

    /**
     * Reads the private dateField reflectively and sets its date; a reflection failure becomes an
     * IllegalStateException because the Runnable run by invokeAndWait cannot throw checked
     * exceptions.
     */
    private static void enterDate(SchemeVoucherPanel panel, java.util.Date date) {
        try {
            Field field = SchemeVoucherPanel.class.getDeclaredField("dateField");
            field.setAccessible(true);
            ((com.as.client.asui.common.DateField) field.get(panel)).setDate(date);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // The connection manager's private channel is cast to Connection and given out as its
        // output stream, so any write that comes later lands in the returned bytes.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
