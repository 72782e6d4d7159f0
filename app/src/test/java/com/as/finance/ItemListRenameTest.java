package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.Currency;
import com.as.common.FinancialYear;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.ItemRenameResponse;
import com.as.common.messages.StockItem;
import com.as.finance.action.ItemListAction;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Item List (needs a display): the list's right-click menu (menu 71) holds the item actions its
 * listener takes, Rename Item and Purchase Item Detail among them; a rename answer of entity type 27 and
 * status 263 renames the item in the company's item lists, once, also after the login's item records came.
 */
public class ItemListRenameTest {

    @Test(timeout = 60000)
    public void popupHoldsTheItemActionsAndARenameIsApplied() throws Exception {
        ClientDataCache cache = loginWithItem("Notebook");
        StockItem item = (StockItem) cache.getItemsById().get(1L);
        // the items the context asks for after the login come back as their own records
        StockItem held = (StockItem) item.clone();
        held.setStatus("A");
        Vector heldItems = new Vector();
        heldItems.add(held);
        AttribRelRequest itemsReply = new AttribRelRequest();
        itemsReply.setModuleName("FIN");
        itemsReply.setCommand("GET_ITEMS");
        itemsReply.setData(heldItems);
        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(itemsReply));

        SwingUtilities.invokeAndWait(() -> new ItemListAction().performAction());
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Item List Report");
        assertNotNull(report);
        try {
            JPopupMenu menu = report.getTablePanel().getPopupMenu();
            assertNotNull(ToolbarRegistry.getInstance().findMenuItem("Rename Item", menu));
            assertNotNull(ToolbarRegistry.getInstance().findMenuItem("Purchase Item Detail", menu));

            ItemRenameResponse renamed = new ItemRenameResponse();
            renamed.setModuleName("FIN");
            set(renamed, "entityType", 27);
            set(renamed, "status", 263);
            set(renamed, "itemId", 1L);
            set(renamed, "oldName", "Notebook");
            set(renamed, "newName", "Note Book");
            SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(renamed));

            assertEquals("Note Book", ((StockItem) cache.getItemsById().get(1L)).getName());
            assertNotNull(cache.getItemsByCode().get("Note Book"));
            assertEquals(1, cache.getItems().size());
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    /** A company logged in with one unit, one item group and one item of id 1 under that name. */
    static ClientDataCache loginWithItem(String name) throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        Vector data = new Vector();
        Currency unit = new Currency();
        set(unit, "id", 21L);
        set(unit, "name", "Nos");
        data.add(unit);
        ItemBalance group = new ItemBalance();
        set(group, "id", 1L);
        set(group, "name", "Stationery");
        data.add(group);
        StockItem item = new StockItem();
        item.setId(1L);
        item.setName(name);
        set(item, "code", name);
        item.setUnitId(21);
        item.setTypeId(21);
        item.setType("M");
        item.setGroupId(1L);
        data.add(item);
        cache.loadMasterData(data);
        return cache;
    }
}
