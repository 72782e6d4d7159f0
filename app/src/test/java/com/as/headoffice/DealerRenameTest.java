/*
 * Checks that the rename dialog controller, configured as Rename_Account, sends an
 * UPDATE_DEALER_NAME LedgerAccount to the HEADOFFICE module. The account carries the item id as
 * its dealer id and the typed text as its new name. The connection's output is redirected into
 * memory before anything is sent. The whole dialog interaction runs as one event-thread task, and
 * the captured bytes are decoded back into message bundles afterwards.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** The head office rename dialog sends a dealer's new name to the server (runs under a display). */
public class DealerRenameTest {

    @Test(timeout = 30000)
    public void renameAccountSendsTheNewName() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        // The output stream is swapped before the cache is configured and the dialog used, so
        // every write from here on is captured.
        ByteArrayOutputStream out = wire();
        ClientDataCache.getInstance().configure(new BranchInfo());

        EventQueue.invokeAndWait(() -> {
            RenameDialogController controller = RenameDialogController.getInstance();
            controller.configure("Rename_Account");
            controller.setItemId(42L);
            controller.setOldName("North Depot");
            // The new name goes into the text field of the entry window the helper returns for
            // this controller; submit takes it from there while the old name is North Depot.
            MainApp.getInstance().getHelper().getEntryWindow(controller).getTextField().setText("North Depot Ltd");
            controller.submit();
        });

        LedgerAccount sent = null;
        byte[] bytes = out.toByteArray();
        // Each bundle written is decoded and the last one led by a LedgerAccount is kept, so other
        // message types written along the way are ignored.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof LedgerAccount) {
                sent = (LedgerAccount) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("UPDATE_DEALER_NAME", sent.getMsg_key());
        assertEquals("HEADOFFICE", sent.getModuleName());
        assertEquals(42L, sent.getDealerId());
        assertEquals("North Depot Ltd", sent.getNewText());
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // ConnectionManager keeps its connection in a private field; reaching it by reflection
        // lets the test point the connection's output at a byte buffer instead of a socket.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
