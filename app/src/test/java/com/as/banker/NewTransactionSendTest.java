/*
 * Fills every field of the New Transaction form, submits it on the event thread, and decodes what
 * was written to the server connection. The connection's output is first redirected to a buffer by
 * wire(). The last decoded bundle that starts with a TransactionMessage must hold a BANKER
 * principal. Its party names must come back as ledger ids 41 and 42, and its amount, period,
 * period type, frequency, cheque number and date must match what was typed.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;

/** A principal entered in the New Transaction form goes to the server as a BANKER transaction (runs under a display). */
public class NewTransactionSendTest {

    @Test(timeout = 30000)
    public void submitSendsThePrincipal() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Finance");

        EventQueue.invokeAndWait(() -> {
            NewTransactionDialog dialog = BankerHandler.getInstance().getWindows().getAssignDialog(true);
            dialog.setMode("New_Transaction");
            // Parties are chosen by name; the ledgers registered by name and id let the form send
            // ids 41 and 42.
            dialog.supplierField.setSelectedText("Alpha Traders");
            dialog.customerField.setSelectedText("Beta Finance");
            dialog.supplierRateField.setText("1.5");
            dialog.customerRateField.setText("2");
            dialog.amountField.setText("10000");
            dialog.periodField.setText("3");
            // "Monthly" as period type and as frequency are both expected to arrive as 3 in the
            // sent principal.
            dialog.periodTypeField.setSelectedText("Monthly");
            dialog.frequencyCombo.setSelectedItem("Monthly");
            dialog.daysField.setText("90");
            dialog.chequeNoField.setText("004512");
            // 10 December; the final assertion expects this date back as the transaction's date.
            dialog.transactionDate.setDate(java.sql.Date.valueOf("2026-12-10"));
            dialog.submitButtonActionPerformed(null);
            dialog.dispose();
        });

        TransactionMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Decodes the whole buffer and keeps the last bundle whose first message is a
        // TransactionMessage.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof TransactionMessage) {
                sent = (TransactionMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("BANKER", sent.getModuleName());
        assertEquals(41L, sent.getSupplierId());
        assertEquals(42L, sent.getCustomerId());
        assertEquals("004512", sent.getChequeNo());
        // compareTo rather than equals, so 10000 and 10000.00 count as the same amount whatever
        // scale the form sends.
        assertEquals(0, new BigDecimal("10000").compareTo(sent.getAmount()));
        assertEquals(3L, sent.getPeriod());
        assertEquals(3, sent.getPeriodType());
        assertEquals(3, sent.getFrequency());
        // the form's Date is the transaction's date the Transaction Report's Date column reads
        assertEquals("2026-12-10", new java.sql.Date(sent.getDate().getTime()).toString());
    }

    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Reaches the private channel field of the ConnectionManager singleton and points its
        // Connection's output at a new buffer. Later writes through that connection land in the
        // buffer returned here.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
