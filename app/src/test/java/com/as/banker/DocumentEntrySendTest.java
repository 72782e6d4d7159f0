/*
 * Fills the Cheque Collection form in ENTER_DOCUMENTS mode with one cheque, adds it and submits.
 * It then decodes what the client wrote to the server. The connection's output is first redirected
 * to a byte buffer by wire(). The decoded bundles are searched for a DocumentMessage, which must
 * be a BANKER CHEQUE document holding exactly that one cheque, with party names turned back into
 * ledger ids 41 and 42.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/** Cheques added in the Cheque Collection form go to the server as one CHEQUE document (runs under a display). */
public class DocumentEntrySendTest {

    @Test(timeout = 30000)
    public void submitSendsTheAddedCheques() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // The output is redirected before anything is sent, so every byte the submit writes lands
        // in the buffer.
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Finance");

        EventQueue.invokeAndWait(() -> {
            ChequeEntryDialog dialog = BankerHandler.getInstance().getWindows().getEditDialog(true);
            dialog.setMode("ENTER_DOCUMENTS");
            dialog.supplierField.setText("Alpha Traders");
            dialog.customerField.setText("Beta Finance");
            dialog.amountField.setText("2500");
            dialog.chequeNoField.setText("778801");
            dialog.dateChooser.setDate(new Date());
            dialog.dueDateChooser.setDate(new Date());
            // Add puts the filled cheque into the form's list first; submit then sends the list as
            // one document, and exactly one row is expected.
            dialog.addButtonActionPerformed(null);
            dialog.submitButtonActionPerformed(null);
            dialog.dispose();
        });

        DocumentMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Decodes the whole buffer; the last bundle whose first message is a DocumentMessage is
        // kept, and bundles that start with other messages are skipped.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof DocumentMessage) {
                sent = (DocumentMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("BANKER", sent.getModuleName());
        assertEquals("CHEQUE", sent.getDocumentType());
        // The document's cheques are read by reflection from its private transactions field.
        Field transactions = DocumentMessage.class.getDeclaredField("transactions");
        transactions.setAccessible(true);
        Vector rows = (Vector) transactions.get(sent);
        assertEquals(1, rows.size());
        TransactionMessage cheque = (TransactionMessage) rows.get(0);
        // The names typed into the form come back as ids through the ledger maps filled by
        // ledger().
        assertEquals(41L, cheque.getSupplierId());
        assertEquals(42L, cheque.getCustomerId());
        assertEquals("778801", cheque.getChequeNo());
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
        // Connection's output stream at a fresh buffer. All later writes through that connection
        // go into the buffer.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
