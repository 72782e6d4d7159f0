/*
 * Checks that Order Report's popup menu holds one copy of each item after two replies, and that
 * item visibility follows the last reply's order type. The orders helper builds a one-row reply
 * that carries the type in both command and orderType. The count helper tallies popup items by
 * their text, and the item helper finds a single item through ToolbarRegistry. A sale-order reply
 * and then a purchase-order reply pass through window 5001 on the event thread before the menu is
 * inspected.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.OrderItem;
import com.as.common.messages.AttribRelRequest;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Order Report's row menu (needs a display): the report sets its menu up again on each reply (OrderReport.setupMenuItems),
 * which keeps one set of items, shown by the order type.
 */
public class OrderReportRowActionsTest {

    /**
     * The row gets id 1 by reflection, and the same vector serves as data and rows, so each reply
     * carries exactly one order.
     */
    private static AttribRelRequest orders(String type) throws Exception {
        OrderItem line = new OrderItem();
        set(line, "id", 1L);
        Vector rows = new Vector(Arrays.asList(line));
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand(type);
        set(reply, "orderType", type);
        // Both ends of the period are the current moment, converted to java.sql.Date.
        reply.setFromDate(new java.sql.Date(new Date().getTime()));
        reply.setToDate(new java.sql.Date(new Date().getTime()));
        reply.setData(rows);
        set(reply, "rows", rows);
        return reply;
    }

    /**
     * An item added twice would count 2, so the asserts of 1 below show that the second reply did
     * not add a second set.
     */
    private static int count(AsuiReportPanelTopComponent report, String label) {
        int n = 0;
        for (Component c : report.getTablePanel().getPopupMenu().getComponents()) {
            // Separators and any other non-JMenuItem components add 0.
            n += c instanceof JMenuItem && label.equals(((JMenuItem) c).getText()) ? 1 : 0;
        }
        return n;
    }

    private static JMenuItem item(AsuiReportPanelTopComponent report, String label) {
        // The cast leaves a missing item as null, so isVisible on it below would throw instead of
        // returning false.
        return (JMenuItem) ToolbarRegistry.getInstance().findMenuItem(label, report.getTablePanel().getPopupMenu());
    }

    @Test(timeout = 60000)
    public void theMenuKeepsOneSetOfItemsAcrossReplies() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        AttribRelRequest sale = orders("SOM");
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(sale));
        // The purchase reply comes second, so the visibility checks reflect the "POM" setup.
        AttribRelRequest purchase = orders("POM");
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(purchase));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Order Report");
        // Counted only after both replies, when a duplicated setup would have shown up.
        assertEquals(1, count(report, "Print Pick List"));
        assertEquals(1, count(report, "Print Acknowledge"));
        // a purchase order report hides the sale order items (OrderReport:111-125)
        assertFalse(item(report, "Print Acknowledge").isVisible());
        // This item stays visible for a purchase-order report, unlike the sale-order item above.
        assertTrue(item(report, "Convert to Sale Order").isVisible());
        PrintTestSupport.disposeWindows();
    }
}
