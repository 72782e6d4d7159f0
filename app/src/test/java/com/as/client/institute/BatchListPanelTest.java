/*
 * Redirects the connection's output into a byte stream, files class 2 through a 726 class reply,
 * and on the event thread fills the student list panel's class, year and status filters before
 * asking it to load. The bytes written are decoded into message bundles, and the last bundle whose
 * first message is a BatchListMessage is checked field by field. Both private helpers work by
 * reflection: get reads a named field anywhere up the class chain, and wire replaces the
 * connection's output stream.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BatchListMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClassInfo;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.swing.JTextField;

import org.junit.Test;

/** The student list asks the server for the students of the chosen classes and status (runs under a display). */
public class BatchListPanelTest {

    @Test(timeout = 60000)
    public void submitAsksForTheStudentsOfTheChosenClass() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        ClientDataCache.getInstance().configure(new BranchInfo());
        InstituteHandler handler = InstituteHandler.getInstance();

        // the class, as the server's class reply leaves it with the module
        ClassInfo classInfo = new ClassInfo();
        classInfo.setId(2L);
        classInfo.setName("Class II");
        classInfo.setModuleName("INS");
        classInfo.setResponse_id(726);
        // Without this reply the class name typed below has no id to resolve to, and classIds
        // could not read (2).
        handler.handleMessage(classInfo);

        EventQueue.invokeAndWait(() -> {
            try {
                BatchListPanel panel = new BatchListPanel(handler, null);
                ((JTextField) get(panel, "classField")).setText("Class II");
                ((AutoCompleteField) get(panel, "yearFilter")).setSelectedText("All");
                ((AutoCompleteField) get(panel, "statusFilter")).setSelectedText("Active");
                // Called directly rather than through a button; the request goes to the redirected
                // stream.
                panel.loadBatchList();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        BatchListMessage sent = null;
        // toByteArray copies everything written so far, and decode is given the full length, so
        // every bundle in the buffer is read.
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            // Only the first message of each bundle is looked at, and a later match overwrites an
            // earlier one, so the last request is the one checked.
            if (bundle.getMessages().get(0) instanceof BatchListMessage) {
                sent = (BatchListMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull("no student list request was sent", sent);
        // A student list request goes with request type SL.
        assertEquals("SL", get(sent, "requestType"));
        assertEquals("INS", sent.getModuleName());
        // Class ids go as a parenthesised list, so the single class with id 2 gives (2).
        assertEquals("(2)", get(sent, "classIds"));
        // The Active status goes as 1.
        assertEquals(1, get(sent, "statusFilter"));
        // The wing id, which the test never sets, goes as -1.
        assertEquals(-1L, get(sent, "wingId"));
    }

    /** The field of that name, declared by the object's class or the nearest superclass. */
    private static Object get(Object target, String name) throws Exception {
        // Walks from the runtime class up towards Object, moving to the superclass each time the
        // current class does not declare the name.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // A primitive field comes back boxed, so the assertions compare 1 with an Integer
                // and -1L with a Long.
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // The singleton connection manager's private channel field holds the Connection whose
        // output stream is swapped, so what is then written through that connection lands in the
        // returned buffer.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
