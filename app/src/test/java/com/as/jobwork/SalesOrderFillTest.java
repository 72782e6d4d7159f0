/*
 * Two display-bound tests build a job work order message in memory, register its party, and hand
 * the message to the sale order panel on the event dispatch thread, then check what the form
 * holds. Both first put a fresh SessionInfo into the shared client cache and register party 21,
 * whose id the order carries, so the panel can turn that id into a customer name. The first checks
 * the customer, order number, delivery station and line count. The second selects the second of
 * two lines and deletes it, then checks which line is left.
 */
package com.as.jobwork;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderItem;
import com.as.common.messages.PurchaseOrderMessage;
import com.as.common.messages.SessionInfo;
import com.as.common.messages.SupplierRecord;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** A job work order fetched from the server fills the sale order form: customer, order no., lines (runs under a display). */
public class SalesOrderFillTest {

    @Test(timeout = 60000)
    public void fetchedOrderFillsTheForm() throws Exception {
        // The client cache is reached through getInstance and shared across tests, so it gets a
        // new, empty SessionInfo before the panel is used.
        ClientDataCache.getInstance().setSessionInfo(new SessionInfo());
        // SupplierRecord's id and name are written by reflection through the set helper rather
        // than through setters.
        SupplierRecord party = new SupplierRecord();
        set(party, "id", 21L);
        set(party, "name", "Gamma Mills");
        // Registered under id 21, the same id the order carries in setPartyId, so the customer
        // field can show "Gamma Mills".
        LookupService.getInstance().putParty(party);

        PurchaseOrderMessage order = new PurchaseOrderMessage();
        order.setPartyId(21L);
        order.setOrderNo("JW-7");
        order.setOrderDate(new java.sql.Date(System.currentTimeMillis()));
        order.setOrderId(99L);
        com.as.common.messages.OtherDetails delivery = new com.as.common.messages.OtherDetails();
        delivery.setDeliveryStation("Depot");
        order.setDeliveryInfo(delivery);
        Vector items = new Vector();
        OrderItem line = new OrderItem();
        line.setItemId(5L);
        line.setQuantity(new BigDecimal("3"));
        items.add(line);
        order.setItems(items);

        // A one-element array lets the lambda hand the panel back, since a lambda can only capture
        // effectively final locals.
        final SalesOrderPanel[] panel = new SalesOrderPanel[1];
        // invokeAndWait blocks until the handler has run on the event thread, so the assertions
        // below read fields that are already filled.
        EventQueue.invokeAndWait(() -> {
            panel[0] = JW_SaleOrderTopComponent.getDefault().getOrderPanel();
            panel[0].handleMessage(order);
        });

        assertEquals("Gamma Mills", panel[0].customerField.getSelectedText());
        // The order number "JW-7" is expected in descriptionField.
        assertEquals("JW-7", panel[0].descriptionField.getText());
        assertEquals("Depot", panel[0].deliveryStationField.getText());
        assertEquals(1, panel[0].items.size());
    }

    @Test(timeout = 60000)
    public void deleteRemovesTheRowSelectedByKeyboard() throws Exception {
        ClientDataCache.getInstance().setSessionInfo(new SessionInfo());
        SupplierRecord party = new SupplierRecord();
        set(party, "id", 21L);
        set(party, "name", "Gamma Mills");
        LookupService.getInstance().putParty(party);
        PurchaseOrderMessage order = new PurchaseOrderMessage();
        order.setPartyId(21L);
        order.setOrderNo("JW-8");
        order.setOrderDate(new java.sql.Date(System.currentTimeMillis()));
        Vector items = new Vector();
        for (long id : new long[] {5L, 6L}) {
            OrderItem line = new OrderItem();
            line.setItemId(id);
            line.setQuantity(new BigDecimal("3"));
            items.add(line);
        }
        order.setItems(items);

        final SalesOrderPanel[] panel = new SalesOrderPanel[1];
        EventQueue.invokeAndWait(() -> {
            panel[0] = JW_SaleOrderTopComponent.getDefault().getOrderPanel();
            panel[0].handleMessage(order);
            // Row index 1 is the line for item 6, so deleting it should leave only item 5 at index
            // 0.
            panel[0].itemTable.getTable().setRowSelectionInterval(1, 1);
            // The action takes the panel and an event; null stands for the event here.
            SalesOrderPanel.deleteAction(panel[0], null);
        });

        assertEquals(1, panel[0].items.size());
        assertEquals(5L, ((OrderItem) panel[0].items.elementAt(0)).getItemId());
    }

    /**
     * getDeclaredField finds only fields declared on the target's own runtime class, not inherited
     * ones, and throws NoSuchFieldException for any other name.
     */
    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }
}
