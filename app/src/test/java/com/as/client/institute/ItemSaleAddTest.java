/*
 * Sets up a branch, a user and a session whose saleItems hold one item (id 301, code GC22, rate
 * 6200). Then, on the event thread, it picks that item in the singleton ItemSaleDialog, runs the
 * combo action to copy its rate, types quantity 2 and presses Add. Exactly one line must result,
 * with the item name in column 1 and the rate 6200 in column 3.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ItemInfo;
import com.as.common.messages.SessionInfo;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/**
 * Institute > Batch List > Enter Sale (runs under a display): the item picked from the session's
 * sale items copies its rate, and Add with a quantity puts the line into the sale table.
 */
public class ItemSaleAddTest {

    @Test(timeout = 60000)
    public void pickedItemIsAddedAsALine() throws Exception {
        ClientDataCache.getInstance().configure(new BranchInfo());
        ClientDataCache.getInstance().setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        ItemInfo item = new ItemInfo();
        PrintTestSupport.set(item, "itemId", 301L);
        PrintTestSupport.set(item, "name", "Gold Chain 22K");
        PrintTestSupport.set(item, "rate", new BigDecimal("6200"));
        item.setCode("GC22");
        Vector items = new Vector();
        items.add(item);
        SessionInfo session = new SessionInfo();
        // saleItems is private, so the item list goes into the session reflectively before the
        // dialog reads it.
        PrintTestSupport.set(session, "saleItems", items);
        ClientDataCache.getInstance().setSessionInfo(session);

        // Cell values are copied out of the event-thread block and asserted on the test thread.
        Object[] cells = new Object[3];
        EventQueue.invokeAndWait(() -> {
            ItemSaleDialog dialog = ItemSaleDialog.getInstance();
            dialog.setSelectedTable("");
            dialog.comboItem.setSelectedText("Gold Chain 22K");
            // The combo's action handler is called directly with a null event to run the rate copy
            // for the chosen item.
            dialog.comboItemActionPerformed(null);
            dialog.txtQty.setText("2");
            dialog.btnAddActionPerformed(null);
            cells[0] = dialog.saleItems.size();
            cells[1] = dialog.getValueAt(0, 1);
            cells[2] = dialog.getValueAt(0, 3);
        });
        assertEquals(1, cells[0]);
        assertEquals("Gold Chain 22K", cells[1]);
        // compareTo is used so a rate stored with a different scale, such as 6200.00, still equals
        // 6200.
        assertEquals(0, new BigDecimal("6200").compareTo((BigDecimal) cells[2]));
        PrintTestSupport.disposeWindows();
    }
}
