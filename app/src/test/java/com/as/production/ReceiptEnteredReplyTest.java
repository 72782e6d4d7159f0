/*
 * Feeds DataService a PRD ListMessage with response code 322. The message carries one balance
 * record (id 5, amount 250.00) and an empty transaction list. A slip listener registered under
 * "receipt" sets a flag if Slip_Created_Failed is called. After the handler runs on the event
 * thread, balance 5 must read 250.00 and the flag must still be false.
 */
package com.as.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BalanceRecord;
import com.as.common.messages.ListMessage;
import com.as.interfaces.SlipListener;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The order receipt's answer (response 322): the production module keeps the balances it carries
 * and tells no slip listener that a slip failed.
 */
public class ReceiptEnteredReplyTest {

    @Test(timeout = 60000)
    public void receiptAnswerKeepsTheBalanceWithoutAFailure() throws Exception {
        company("Acme Garments", null);
        // A one-element array, so that the anonymous listener can change the value.
        boolean[] failed = {false};
        ClientDataCache.getInstance().getSlipListeners().put("receipt", new SlipListener() {
            @Override
            public void Slip_Created_Failed(ListMessage message) {
                failed[0] = true;
            }
        });
        BalanceRecord balance = new BalanceRecord();
        set(balance, "id", 5L);
        balance.setAmount(new BigDecimal("250.00"));
        Vector balances = new Vector();
        balances.add(balance);
        ListMessage reply = new ListMessage();
        reply.setModuleName("PRD");
        set(reply, "responseCode", 322);
        set(reply, "balanceRecords", balances);
        set(reply, "transactions", new Vector());

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        // compareTo is used rather than equals because BigDecimal.equals also compares scale:
        // 250.0 and 250.00 are not equal, but their compareTo is 0.
        assertEquals(0, new BigDecimal("250.00").compareTo(DataService.getInstance().getBalanceRecord(5L).getAmount()));
        assertFalse("no slip is told it failed", failed[0]);
    }
}
