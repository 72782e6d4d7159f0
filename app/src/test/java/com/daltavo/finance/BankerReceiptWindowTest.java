/*
 * Feeds a BANKER_RECEIPT reply through the finance context's message handler on the event thread.
 * It then checks that the Receipt window's voucher panel holds one line named after the
 * principal's account. The ledger account is placed in the ClientDataCache first, so the line can
 * resolve the name from id 104.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.AdjustmentEntry;
import com.as.common.VoucherParty;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.LedgerAccount;
import com.as.finance.AppContext;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * Banker > Transaction Report, a row's Receipt: the server's answer (an AttribRelRequest FIN of
 * command BANKER_RECEIPT, an AdjustmentEntry per principal) opens the Receipt window with the
 * principal's customer and balance as its line (needs a display).
 */
public class BankerReceiptWindowTest {

    @Test(timeout = 60000)
    public void receiptListsThePrincipal() throws Exception {
        // The PrintTestSupport helpers prepare the user directory, the outgoing wire and a company
        // named "Acme Traders". The date format is then set up from that company's menu state.
        userDir();
        wire();
        company("Acme Traders", null).getMenuState().initDateFormat();
        LedgerAccount party = new LedgerAccount();
        party.setId(104L);
        party.setName("Mehta & Sons");
        ClientDataCache.getInstance().getLedgerAccountsById().put(104L, party);

        AdjustmentEntry principal = new AdjustmentEntry();
        set(principal, "accountId", 104L);
        set(principal, "ledgerId", 104L);
        set(principal, "amount", new BigDecimal("5000"));
        set(principal, "chequeNo", "C602");
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("BANKER_RECEIPT");
        reply.setKey("BANKER_RECEIPT");
        // A single AdjustmentEntry should give exactly one receipt line.
        reply.setEntries(new Vector(java.util.List.of(principal)));
        // invokeAndWait runs the handler on the event thread and returns only after it is done, so
        // the window exists when it is read below.
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(reply));

        // The entries are read reflectively from the window's private voucherPanel field.
        Vector entries = (Vector) get(get(Fin_ReceiptTopComponent.findInstance(), "voucherPanel"), "entries");
        assertEquals(1, entries.size());
        assertEquals("Mehta & Sons", ((VoucherParty) entries.get(0)).getAccountName());
    }
}
