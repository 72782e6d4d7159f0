/*
 * Fills the folder security dialog with SFTP host, port, user, password and root path, submits it
 * on the event thread, and decodes the captured client output. The test looks there for the
 * DmsInfoMessage sent to the server. Output is captured by replacing the ConnectionManager
 * connection's output stream before the dialog runs. The decoded fields are then compared with
 * what was typed, and the modify flag with whether DmsManager already holds settings.
 */
package com.as.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.DmsInfoMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** The folder security form sends the DMS folder's SFTP settings to the server (runs under a display). */
public class FolderSecurityTest {

    @Test(timeout = 30000)
    public void submitSendsTheFolderSettings() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // The buffer is installed before configure and before the dialog, so every message the
        // submit sends is captured.
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());

        EventQueue.invokeAndWait(() -> {
            // The fields are set directly and submit() is called, with no button click involved.
            FolderSecurityDialog dialog = DmsManager.getInstance().getViewFactory().getExpiryDocumentDialog(true);
            dialog.hostField.setText("files.example");
            // Typed as text, the port arrives in the message as the number 2222, so submit turns
            // the text into a number.
            dialog.portField.setText("2222");
            dialog.userField.setText("dms");
            dialog.passwordField.setText("s3cret");
            dialog.rootField.setText("/srv/dms");
            dialog.submit();
            dialog.dispose();
        });

        DmsInfoMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Only the first message of each bundle is checked, and a later DmsInfoMessage replaces an
        // earlier one.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof DmsInfoMessage) {
                sent = (DmsInfoMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("DMS", sent.getModuleName());
        assertEquals("files.example", sent.getHost());
        assertEquals(2222, sent.getPort());
        assertEquals("dms", sent.getUsername());
        assertEquals("s3cret", sent.getPassword());
        assertEquals("/srv/dms", sent.getRootPath());
        // a change when the module already holds settings, else new settings
        assertEquals(DmsManager.getInstance().getDmsInfo() != null, sent.isModifyRequest());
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
