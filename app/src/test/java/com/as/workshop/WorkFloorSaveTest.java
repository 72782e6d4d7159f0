/*
 * Fills the work floor form's name, alias and email fields on the event thread and calls its save.
 * It then decodes what the client wrote to check the WarehouseGroupMessage it sent. The form's
 * private view field is read by reflection to reach those fields, and the connection's output goes
 * to an in-memory buffer. The view is disposed in a finally block, whether or not the checks pass.
 */
package com.as.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.commonUI.WorkFloorView;
import com.as.common.MessageBundle;
import com.as.common.messages.WarehouseGroupMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** Saving the work floor form sends the new work floor to the server as a WORKSHOP warehouse group (runs under a display). */
public class WorkFloorSaveTest {

    @Test(timeout = 60000)
    public void saveSendsTheWorkFloor() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        // A one-slot array lets the lambda hand the view out to the finally block, because a
        // lambda can only capture effectively final locals.
        final WorkFloorView[] view = new WorkFloorView[1];
        EventQueue.invokeAndWait(() -> {
            WorkFloorForm form = WorkFloorForm.getInstance();
            try {
                Field field = WorkFloorForm.class.getDeclaredField("view");
                field.setAccessible(true);
                view[0] = (WorkFloorView) field.get(form);
            } catch (ReflectiveOperationException e) {
                // Wrapped in AssertionError because the Runnable given to invokeAndWait cannot
                // throw a checked exception.
                throw new AssertionError(e);
            }
            view[0].getNameField().setText("Bay 3");
            view[0].getAliasField().setText("B3");
            view[0].getEmailField().setText("bay3@example.com");
            // Save runs inside invokeAndWait, so whatever it writes is already in the buffer when
            // the lambda returns.
            form.saveWorkFloor();
        });
        try {
            WarehouseGroupMessage sent = null;
            byte[] bytes = out.toByteArray();
            // Keeps the last bundle whose first message is a WarehouseGroupMessage; if none is
            // found, sent stays null and fails the next check.
            for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
                if (bundle.getMessages().get(0) instanceof WarehouseGroupMessage) {
                    sent = (WarehouseGroupMessage) bundle.getMessages().get(0);
                }
            }
            assertNotNull(sent);
            assertEquals("WORKSHOP", sent.getModuleName());
            assertEquals("Bay 3", sent.getGroupName());
            assertEquals("B3", sent.getAlias());
        } finally {
            // Dispose is also run on the event thread, like every other touch of the view in this
            // test.
            EventQueue.invokeAndWait(() -> view[0].dispose());
        }
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
