/*
 * Runs the cart's set-rate dialog against the shared client cache in both directions. A saved-rate
 * reply that carries only ids 4 and 7 must show the group and item names held in the cache. A rate
 * typed into the dialog for an item picked by name must go out with that item's id. Outgoing
 * messages are captured by the stream that wire() returns and read back by sent(). The dialog's
 * private lookup fields are reached through get(). Both tests get the dialog through getInstance
 * with the handler singleton.
 */
package com.as.shoppingcart;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.cart.ItemSetRateMessage;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;

/** A saved set rate coming back from the server shows in the open dialog by its group and item names (runs under a display). */
public class ItemSetRateDialogTest {

    @Test(timeout = 30000)
    public void addedRateReplyShowsInTheTable() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ItemGroup fruits = new ItemGroup();
        serverSets(fruits, "id", 4L);
        serverSets(fruits, "name", "Fruits");
        Item apple = new Item();
        serverSets(apple, "id", 7L);
        serverSets(apple, "name", "Apple");
        cache.getGroupsById().put(4L, fruits);
        cache.getItemsById().put(7L, apple);
        CartMessageHandler handler = CartMessageHandler.getInstance();
        // The dialog is obtained before the reply is handled, so the handler's reply reaches a
        // dialog that is already open.
        ItemSetRateDialog dialog = ItemSetRateDialog.getInstance(handler);

        ItemSetRateMessage reply = new ItemSetRateMessage();
        reply.setModuleName("CART");
        reply.setMsg_key("SET_ITEM_SET_RATE");
        reply.setResponse_id(1292);
        reply.setItemGroupId(4L);
        reply.setItemId(7L);
        reply.setQty(new BigDecimal("2"));
        reply.setRate(new BigDecimal("45.5"));
        // The reply carries group 4 and item 7, which are the keys of the group and item put in
        // the cache above.
        handler.handleMessage(reply);

        // One reply adds one row. Column 1 shows the group name and column 2 the item name, both
        // resolved from the ids.
        assertEquals(1, dialog.cartItems.size());
        assertEquals("Fruits", dialog.getValueAt(0, 1));
        assertEquals("Apple", dialog.getValueAt(0, 2));
    }

    /** A rate saved for an item picked by its name, as the item list shows it, goes to the server with that item's id. */
    @Test(timeout = 30000)
    public void savedRateSendsTheItemPickedByName() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // The capture stream is set up before the dialog is used, so the message that saveRate
        // sends is recorded in it.
        ByteArrayOutputStream out = wire();
        Item pear = new Item();
        serverSets(pear, "id", 8L);
        serverSets(pear, "name", "Pear");
        cache.getItemsById().put(8L, pear);
        ItemSetRateDialog dialog = ItemSetRateDialog.getInstance(CartMessageHandler.getInstance());
        ((LookupField) get(dialog, "itemGroupCombo")).setSelectedText("All");
        ((LookupField) get(dialog, "itemCombo")).setSelectedText("Pear");
        dialog.qtyField.setText("3");
        dialog.rateField.setText("20");
        // saveRate reads the combos and the quantity and rate fields set just before it. The
        // fields must be filled first.
        dialog.saveRate();

        ItemSetRateMessage rate = sent(out, ItemSetRateMessage.class);
        assertNotNull(rate);
        // Id 8 is the id the cache holds for "Pear". It shows that the name picked in the combo
        // was resolved to that id.
        assertEquals(8L, rate.getItemId());
    }

    private static void serverSets(Object record, String name, Object value) throws Exception {
        // Only fields declared on the record's own class can be set this way. Inherited fields
        // would throw NoSuchFieldException.
        Field field = record.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(record, value);
    }
}
