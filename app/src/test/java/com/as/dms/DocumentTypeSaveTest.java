/*
 * Fills the document type dialog on the event thread, presses Add through AddButtonListener, and
 * decodes what the client wrote to the server. The test looks there for a TypeMessage carrying the
 * entered fields. The connection's output stream is replaced before the dialog is built, so
 * outgoing messages land in a byte buffer that the project's Decoder splits into message bundles.
 */
package com.as.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.TypeMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** A document type added in the type dialog goes to the server as a DMS message (runs under a display). */
public class DocumentTypeSaveTest {

    @Test(timeout = 30000)
    public void addSendsTheTypeToTheServer() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // The buffer is installed before anything is sent; writes made earlier would not be
        // captured.
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());

        EventQueue.invokeAndWait(() -> {
            DmsPanel dialog = DmsManager.getInstance().getViewFactory().getDocumentTypeDialog(true);
            dialog.nameField.setText("Passport");
            dialog.folderNameField.setText("passport");
            dialog.remarksField.setText("travel");
            dialog.expiryDateCheck.setSelected(true);
            // The listener is called directly with a null event, so the Add action runs without a
            // button click.
            new AddButtonListener(dialog).actionPerformed(null);
            dialog.dispose();
        });

        TypeMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Bundles are scanned in order and a later TypeMessage replaces an earlier one; only the
        // first message of each bundle is looked at.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof TypeMessage) {
                sent = (TypeMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("DMS", sent.getModuleName());
        assertEquals("Passport", sent.getName());
        assertEquals("passport", sent.getFolderName());
        assertEquals("travel", sent.getRemarks());
        assertTrue(sent.isExpiryDate());
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Reaches the private channel of the ConnectionManager singleton by reflection and points
        // its Connection at a fresh buffer, which stays in place until another call replaces it.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
