/*
 * One display-bound test drives the job work order screen the way a user would. It logs in, runs
 * the module installer, seeds a "General" item category and style into the cache by code and by
 * id, and feeds two items to window 5004. It then opens the screen through menu node 234 and adds
 * two lines, Notebook with 5 delivery days and Pen with 2. Finally it double-clicks the first row
 * and presses Add again. The check is that row 0 still has 5 days rather than the 2 typed for the
 * last line. All form work runs inside invokeAndWait so the assertion sees the finished state.
 */
package com.as.jobwork;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ItemStock;
import com.as.common.OrderItem;
import com.as.common.messages.ProductInfo;
import com.as.finance.FinanceLogin;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * JobWork > Data Input > JobWork Order, a row double-clicked and Modify pressed (needs a display): the row keeps its
 * own delivery days, although the last row added had others.
 */
public class SalesOrderModifyTest {

    @Test(timeout = 60000)
    public void modifiedRowKeepsItsDeliveryDays() throws Exception {
        // The cache returned by the login is the one every later step seeds and reads.
        ClientDataCache cache = FinanceLogin.start();
        new Installer().restored();
        com.as.common.ItemCategory type = new com.as.common.ItemCategory();
        PrintTestSupport.set(type, "code", "General");
        PrintTestSupport.set(type, "name", "General");
        // The category goes into two maps, one keyed by its code and one by its id, and the style
        // below is stored the same way.
        cache.getLinesByCode().put("General", type);
        cache.getLinesById().put(type.getId(), type);
        com.as.common.ItemStyle style = new com.as.common.ItemStyle();
        PrintTestSupport.set(style, "code", "General");
        PrintTestSupport.set(style, "name", "General");
        cache.getGroupsByCode().put("General", style);
        cache.getStylesById().put(style.getId(), style);
        // Each item is delivered to window 5004 as a message, the same way the server would
        // deliver it, and the item helper also stores the stock record in the cache.
        cache.getWindow(5004).handleMessage(item(1L, "Notebook"));
        cache.getWindow(5004).handleMessage(item(2L, "Pen"));
        MenuNode leaf = new MenuNode("JobWork Order");
        leaf.setNodeCode(234);
        // Running the node action on the event thread opens the JobWork Order screen that node
        // code 234 names.
        SwingUtilities.invokeAndWait(() -> cache.getPanel(5004).onNodeAction(leaf));
        // findInstance is called only after the node action, so it returns the screen that action
        // opened.
        SalesOrderPanel panel = JW_SaleOrderTopComponent.findInstance().getOrderPanel();

        SwingUtilities.invokeAndWait(() -> {
            panel.dateField.setDate(new Date());
            addLine(panel, "Notebook", "5");
            addLine(panel, "Pen", "2");
            JTable table = panel.itemTable.getTable();
            table.setRowSelectionInterval(0, 0);
            // The MouseEvent carries a click count of 2 at (5,5) with BUTTON1, a double-click on
            // the selected row 0, which loads that row back into the entry fields.
            panel.tableMouseClickedAction(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0L, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
            // With a row loaded by the double-click, this Add press is the Modify step the test
            // title describes.
            SalesOrderPanel.addAction(panel, null);
        });

        // Row 0 was Notebook with 5 days typed, and the last line added, Pen, had 2, so 5 means
        // the row kept its own value.
        assertEquals(5, ((OrderItem) panel.items.elementAt(0)).getDeliveryDays());
        // Runs only if the assertion passes, because it is not inside a finally block.
        PrintTestSupport.disposeWindows();
    }

    /**
     * Registers a stock Item under the id in the shared cache and returns a ProductInfo tagged
     * with module "JW" that carries one empty ItemStock variant.
     */
    private static ProductInfo item(long id, String name) throws Exception {
        com.as.common.messages.Item stock = new com.as.common.messages.Item();
        stock.setId(id);
        stock.setName(name);
        ClientDataCache.getInstance().getItemsById().put(id, stock);
        ProductInfo item = new ProductInfo();
        item.setModuleName("JW");
        PrintTestSupport.set(item, "id", id);
        PrintTestSupport.set(item, "name", name);
        PrintTestSupport.set(item, "itemName", name);
        Vector variants = new Vector();
        variants.add(new ItemStock());
        PrintTestSupport.set(item, "variants", variants);
        return item;
    }

    /** A line of 10 at 40, its delivery days typed (the field's focus-lost sets the delivery date from them). */
    private static void addLine(SalesOrderPanel panel, String item, String days) {
        panel.itemField.setSelectedText(item);
        // Setting the text alone does not select the item, so the selection handler is called
        // directly with an ACTION_PERFORMED event from the item field.
        SalesOrderPanel.itemSelected(panel, new ActionEvent(panel.itemField, ActionEvent.ACTION_PERFORMED, ""));
        panel.quantityField.setText("10");
        panel.rateField.setText("40");
        panel.deliveryDaysField.setText(days);
        // No real focus change happens in the test, so the focus-lost handler is called by hand
        // after the days are typed.
        SalesOrderPanel.deliveryDaysFocusLost(panel, null);
        SalesOrderPanel.addAction(panel, null);
    }
}
