/*
 * Drives the payment gateway dialog's form as a user would and checks the message the client
 * writes for it. The connection's output is first redirected to an in-memory buffer, and the cache
 * gets a ledger Paytm Wallet with id 12 in its record list and both lookup maps. After Add is
 * clicked, the buffer's bytes are decoded back into bundles to find the gateway message and check
 * its key, module, account, type and merchant key.
 */
package com.as.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.cart.PaymentGatewayMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** Adding a gateway from the dialog's form sends it to the server (runs under a display). */
public class PaymentGatewayDialogTest {

    @Test(timeout = 30000)
    public void addSendsTheGatewayWithTheChosenAccount() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // Wiring comes before anything else so the buffer holds every message the client sends
        // during the test.
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());
        // a ledger of the session, as the login reply fills the ledger tables
        LedgerAccount wallet = new LedgerAccount();
        wallet.setId(12L);
        wallet.setName("Paytm Wallet");
        cache.getAccountRecords().add(wallet);
        cache.getLedgerAccountsByName().put("Paytm Wallet", wallet);
        cache.getLedgerAccountsById().put(12L, wallet);

        PaymentGatewayDialog dialog = PaymentGatewayDialog.getInstance(CartMessageHandler.getInstance());
        dialog.typeCombo.selectValue("Paytm");
        dialog.accountField.selectValue("Paytm Wallet");
        dialog.keyField.setText("MID-77");
        dialog.mobileField.setText("9876543210");
        dialog.urlField.setText("https://pay.example/upi");
        dialog.addButton.doClick();

        PaymentGatewayMessage sent = null;
        byte[] bytes = out.toByteArray();
        // The last bundle whose first message is a PaymentGatewayMessage wins; if none is found,
        // sent stays null and the next assertion fails.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof PaymentGatewayMessage) {
                sent = (PaymentGatewayMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("SET_PAYMENT_GATEWAY", sent.getMsg_key());
        assertEquals("CART", sent.getModuleName());
        // The id 12 is expected to come from the chosen account name Paytm Wallet, and choosing
        // Paytm in the type combo is expected to give gateway type 1.
        assertEquals(12L, sent.getAccountId());
        assertEquals(1, sent.getGatewayType());
        assertEquals("MID-77", sent.getKey());
        assertFalse(dialog.addButton.isEnabled());
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Reads the private channel field of the ConnectionManager singleton by reflection and
        // points that connection's output at a fresh buffer.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
