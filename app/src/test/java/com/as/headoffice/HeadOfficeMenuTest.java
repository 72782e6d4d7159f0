/*
 * Checks the HeadOffice menu that the Installer registers under module 5015 and the Price List
 * leaf inside it. After the Installer is restored, MainApp must be the window registered for 5015.
 * The module's panel then builds the menu tree for role 2, the same call the report menu builder
 * makes. The test finds Data Input and then Price List (node code 223) in that tree. Activating
 * that leaf through the explorer must send a GET_ITEM_SCHEMA request, which is decoded from the
 * redirected connection output.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.RequestMessage;
import com.as.conn.handlers.Decoder;
import com.as.interfaces.cellRenderer.MenuNode;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

/** The HeadOffice branch the Installer registers under 5015, and its Price List leaf asking the server for the item schema (runs under a display). */
public class HeadOfficeMenuTest {

    @Test(timeout = 30000)
    public void priceListLeafAsksForTheItemSchema() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // Restoring the Installer is what puts MainApp under 5015, so it must come before both the
        // window check and the panel lookup.
        new Installer().restored();
        assertTrue(ClientDataCache.getInstance().getWindow(5015) == MainApp.getInstance());
        // Output is captured from here on, so the request written when the leaf is activated is in
        // the buffer.
        ByteArrayOutputStream out = wire();
        ClientDataCache.getInstance().configure(new BranchInfo());

        // the call ReportMenuBuilder makes for module 5015, for a user of the data input role
        MenuNode headOffice = ClientDataCache.getInstance().getPanel(5015).createNode("", new DefaultTreeModel(null), 2);
        assertEquals("HeadOffice", headOffice.toString());
        MenuNode dataInput = (MenuNode) headOffice.getChildAt(0);
        assertEquals("Data Input", dataInput.toString());
        MenuNode priceList = null;
        // Scans every child and keeps the last one named Price List; the node code check then
        // confirms it is the expected leaf.
        for (int i = 0; i < dataInput.getChildCount(); i++) {
            if (dataInput.getChildAt(i).toString().equals("Price List")) {
                priceList = (MenuNode) dataInput.getChildAt(i);
            }
        }
        assertNotNull(priceList);
        assertEquals(223, priceList.getNodeCode());

        final MenuNode leaf = priceList;
        // The explorer's tree action runs on the event thread, as a real click or key press would.
        EventQueue.invokeAndWait(() -> MainExplorerTopComponent.getDefault().performTreeEventByMouseOrKeyBoard(leaf));

        RequestMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Decodes every bundle written and keeps the last one led by a RequestMessage, so other
        // messages written earlier do not satisfy the check.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof RequestMessage) {
                sent = (RequestMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("GET_ITEM_SCHEMA", sent.getRequestType());
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // The connection sits in ConnectionManager's private channel field; swapping its output
        // stream for a byte buffer captures what would go to the server.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
