/*
 * Opens the Transaction Report dialog for PRINCIPAL on the event thread, sets its to-date to today
 * and submits. Every message bundle written to the captured connection stream is then decoded, and
 * the last one whose first message is a ReportParamMessage is kept. That request must be for
 * module BANKER, with supplier and customer ids of 0.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ReportParamMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;

/** The Transaction Report dialog asks the server for the principal report of the chosen period (runs under a display). */
public class ReportRequestTest {

    @Test(timeout = 30000)
    public void submitAsksForThePrincipalReport() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        cache.configure(new BranchInfo());

        EventQueue.invokeAndWait(() -> {
            ReportDialogController controller = ReportDialogController.getInstance();
            controller.open("PRINCIPAL");
            // The to-date is set on the same param dialog the controller opened, and only then is
            // submitRequest called.
            BankerHandler.getInstance().getWindows().getParamDialog(controller).getToDateField().setDate(new Date());
            controller.submitRequest();
        });

        ReportParamMessage sent = null;
        byte[] bytes = out.toByteArray();
        // All bytes written are decoded, and if several report requests were sent, a later one
        // overwrites sent.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof ReportParamMessage) {
                sent = (ReportParamMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("BANKER", sent.getModuleName());
        assertEquals("PRINCIPAL", field(sent, "reportType"));
        // The reflected values must equal a boxed 0L, so a field of another numeric type, such as
        // int, would fail assertEquals.
        assertEquals(0L, field(sent, "supplierId"));
        assertEquals(0L, field(sent, "customerId"));
    }

    /**
     * Reads a field declared on the message's own runtime class, bypassing access checks; a field
     * inherited from a superclass is not found and throws NoSuchFieldException.
     */
    private static Object field(Object message, String name) throws Exception {
        Field f = message.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(message);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Swaps the output stream of the ConnectionManager singleton's private channel for an
        // in-memory buffer, so later sends land there; it must run before anything is sent.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
