/*
 * Drives the owner rename on the Swing event thread and checks what it writes to the connection.
 * The test first points the connection's output at an in-memory buffer and adds one owner with id
 * 7. It then opens the owner dialog, calls the menu listener directly, fills the rename form found
 * among the open windows and submits it. Afterwards the buffer is decoded and the last bundle that
 * starts with an owner message is checked.
 */
package com.as.dms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.RenameDialog;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.OwnerMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * "Change Owner Name" on the owner table's menu opens the rename form; its submit sends the owner
 * back with the new name as a change (runs under a display).
 */
public class OwnerRenameTest {

    @Test(timeout = 30000)
    public void renamedOwnerIsSentAsAChange() throws Exception {
        // Set before the cache and connection singletons are obtained in the lines that follow.
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // Wired before any dialog opens, so the later submit is written into this buffer.
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());
        OwnerMessage owner = new OwnerMessage();
        owner.setId(7L);
        owner.setName("Head Office");
        owner.setFolderName("ho");
        // The owner table's row 0 is selected later, which relies on this owner being first in the
        // list.
        DmsManager.getInstance().getOwners().add(owner);

        // invokeAndWait returns only after the whole UI sequence has run, so the buffer already
        // holds the submit when decoding starts.
        EventQueue.invokeAndWait(() -> {
            DmsTypeDialog dialog = DmsManager.getInstance().getViewFactory().getDocumentOwnerDialog(true);
            dialog.ownerTable.getTable().setRowSelectionInterval(0, 0);
            JMenuItem item = new JMenuItem("Change Owner Name");
            // The listener gets an event whose command is the menu text, standing in for a click;
            // the source item belongs to no menu.
            new OwnerMenuListener(dialog).actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "Change Owner Name"));
            RenameDialog rename = null;
            // If several RenameDialogs are showing, the last one in the window list is kept.
            for (Window w : Window.getWindows()) {
                if (w instanceof RenameDialog && w.isShowing()) {
                    rename = (RenameDialog) w;
                }
            }
            assertNotNull(rename);
            rename.getNameField().setText("Branch Office");
            // postActionEvent fires the field's action listeners as Enter would, which submits the
            // form here.
            rename.getNameField().postActionEvent();
            dialog.dispose();
        });

        OwnerMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Every bundle is checked, and the last one whose first message is an OwnerMessage wins.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof OwnerMessage) {
                sent = (OwnerMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("DMS", sent.getModuleName());
        assertEquals(Long.valueOf(7L), sent.getId());
        assertEquals("Branch Office", sent.getName());
        assertTrue(sent.isModifyRequest());
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // The private channel field is read by reflection and its connection's output stream is
        // swapped for the buffer.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
