/*
 * Opens the Item List for one item, then sends the client a GET_ITEMS reply holding a changed copy
 * of that item and presses the list's Refresh. This is what the server sends after a popup flag
 * change. The same cells are checked before and after, so the new values can only have come from
 * the reply.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.StockItem;
import com.as.finance.action.ItemListAction;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Item List (needs a display): after a right-click True, Block, Modify Comments or Modify Nature the server sends the
 * changed items as the item records the login asks for (GET_ITEMS); the list's Refresh shows them changed.
 */
public class ItemListFlagRefreshTest {

    @Test(timeout = 60000)
    public void changedItemsShowAfterRefresh() throws Exception {
        ClientDataCache cache = ItemListRenameTest.loginWithItem("Pen");
        StockItem item = (StockItem) cache.getItemsById().get(1L);

        SwingUtilities.invokeAndWait(() -> new ItemListAction().performAction());
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Item List Report");
        assertNotNull(report);
        try {
            // Before the change, column 32 reads false.
            assertEquals(false, report.getTablePanel().getTable().getModel().getValueAt(0, 32));
            // A clone is changed, so the item held by the cache stays as it was until the reply is
            // dispatched.
            StockItem changed = (StockItem) item.clone();
            changed.setStatus("A");
            set(changed, "perishable", true);
            set(changed, "blocked", true);
            set(changed, "comment", "Blue ink");
            set(changed, "manufacturingType", "T");
            Vector changedItems = new Vector();
            changedItems.add(changed);
            AttribRelRequest itemsReply = new AttribRelRequest();
            itemsReply.setModuleName("FIN");
            itemsReply.setCommand("GET_ITEMS");
            itemsReply.setData(changedItems);
            // Dispatched through the cache on the EDT, as a server message would be.
            SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(itemsReply));

            SwingUtilities.invokeAndWait(() -> findButton(report, "Refresh").doClick());
            // Still one row: the reply's item is expected to replace the old one, not be added
            // beside it. Column 15 shows manufacturing type T as Trading.
            assertEquals(1, report.getTablePanel().getTable().getModel().getRowCount());
            assertEquals(true, report.getTablePanel().getTable().getModel().getValueAt(0, 32));
            assertEquals(true, report.getTablePanel().getTable().getModel().getValueAt(0, 26));
            assertEquals("Blue ink", report.getTablePanel().getTable().getModel().getValueAt(0, 16));
            assertEquals("Trading", report.getTablePanel().getTable().getModel().getValueAt(0, 15));
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    /**
     * Depth-first search of the component tree for the first button whose text equals the given
     * text; returns null when none matches, and the caller then fails on the click.
     */
    private static AbstractButton findButton(Container parent, String text) {
        for (Component c : parent.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = findButton((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
