/*
 * Fills the branch transfer panel held by the top component, adds one item line and submits,
 * capturing what the connection writes. Two warehouses and one item are placed in the cache first,
 * so the names typed into the panel match cached entries. The written bytes are decoded, and the
 * last TransferSlipRequest is checked for its module, from and to warehouse ids, slip number, and
 * the line's item and quantity. The private helpers set fields by reflection and redirect the
 * connection's output stream.
 */
package com.garleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.TransferItem;
import com.as.common.messages.Item;
import com.as.common.messages.TransferSlip;
import com.as.common.messages.TransferSlipRequest;
import com.as.common.messages.WarehouseMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;

/** A branch transfer slip submitted from its window goes to the server with both branches and its lines (runs under a display). */
public class BranchTransferSubmitTest {

    @Test(timeout = 60000)
    public void submitSendsTheSlip() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        // North gets id 11 and South gets id 12; these are the ids the slip's from and to shelf
        // ids are checked against.
        cache.getWarehouseList().add(branch(11L, "North"));
        cache.getWarehouseList().add(branch(12L, "South"));
        Item item = new Item();
        set(item, "id", 7L);
        item.setName("Widget");
        // The item is stored under id 7 and under the code "Widget", the same text typed into the
        // item field below.
        cache.getItemsById().put(7L, item);
        cache.getItemsByCode().put("Widget", item);

        EventQueue.invokeAndWait(() -> {
            BranchTransferPanel panel;
            try {
                // branchPanel is private, so it is read by reflection from the default instance; a
                // reflection failure is rethrown as an AssertionError because the lambda cannot
                // throw checked exceptions.
                Field field = BranchTransferTopComponent.class.getDeclaredField("branchPanel");
                field.setAccessible(true);
                panel = (BranchTransferPanel) field.get(BranchTransferTopComponent.getDefault());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            panel.fromBranchCS.setText("North");
            panel.toBranchCS.setText("South");
            panel.docNoCS.setText("BT-1");
            panel.itemCS.setText("Widget");
            panel.quantityField.setText("4");
            // Add runs before Submit so the slip has a line; both are static handlers called
            // directly with a synthetic action event.
            BranchTransferPanel.handleAction(panel, new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, "Add"));
            BranchTransferPanel.handleSubmit(panel, new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, "Submit"));
        });

        TransferSlipRequest sent = null;
        byte[] bytes = out.toByteArray();
        // Every written bundle is decoded, and the loop keeps the last one whose first message is
        // a TransferSlipRequest, skipping writes of other types.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof TransferSlipRequest) {
                sent = (TransferSlipRequest) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("BRANCH", sent.getModuleName());
        TransferSlip slip = (TransferSlip) sent.getSlips().get(0);
        assertEquals(11L, slip.getFromShelfId());
        assertEquals(12L, slip.getToShelfId());
        assertEquals("BT-1", slip.getSlipNo());
        TransferItem line = (TransferItem) slip.getItems().get(0);
        assertEquals(7L, line.getItemId());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so 4
        // and 4.00 would not be equal.
        assertEquals(0, new BigDecimal("4").compareTo(line.getQuantity()));
    }

    private static WarehouseMessage branch(long id, String name) throws Exception {
        WarehouseMessage w = new WarehouseMessage();
        set(w, "warehouseId", id);
        w.setWarehouseName(name);
        return w;
    }

    /**
     * Walks from the runtime class up through its superclasses until one declares the named field,
     * then sets it even if it is private. If no class in the chain declares it,
     * NoSuchFieldException is thrown.
     */
    private static void set(Object target, String field, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // declared in a superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Reaches the private channel of the ConnectionManager singleton and swaps its output
        // stream, so this must run before the code under test sends anything.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
