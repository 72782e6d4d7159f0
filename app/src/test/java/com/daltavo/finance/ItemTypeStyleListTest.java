/*
 * Checks that constructing the type-style table model alone makes it the panel table's data
 * source, and that its refresh lists one row built from a cached item's stock rows. The cache
 * holds group 1, named Stationery, and item 2, Pen, whose single row points to type and style 1.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.AccountEntry;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.StockItem;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Item type Style List: the report model joins its table by addReportListener alone, and its Refresh
 * lists the type-style stock rows of the company's items (needs a display).
 */
public class ItemTypeStyleListTest {

    @Test
    public void refreshListsTheItemsTypeStyleRows() throws Exception {
        final ClientDataCache cache = company("Acme Traders", "INR");
        ItemBalance group = new ItemBalance();
        set(group, "id", 1L);
        set(group, "name", "Stationery");
        set(group, "typeName", "Stationery");
        cache.getGroupsById().put(1L, group);
        AccountEntry row = new AccountEntry();
        set(row, "itemId", 2L);
        set(row, "typeId", 1L);
        set(row, "styleId", 1L);
        // Gives every numeric field of the row the value 8, so none is left unset when the row is
        // listed.
        for (String p : new String[]{"openingQty", "rate", "amount", "mrp", "purRate", "closingQty", "reorderLevel"}) {
            set(row, p, new BigDecimal("8"));
        }
        Vector rows = new Vector();
        rows.add(row);
        StockItem pen = new StockItem();
        set(pen, "id", 2L);
        set(pen, "itemName", "Pen");
        set(pen, "categoryId", 1L);
        set(pen, "items", rows);
        cache.getItemsById().put(2L, pen);

        final AsuiReportPanelTopComponent panel = new AsuiReportPanelTopComponent();
        final ItemTypeStyleTableModel[] model = new ItemTypeStyleTableModel[1];
        // The model is built and refreshed on the event thread. The one-slot array lets the lambda
        // hand the model back to the test thread.
        SwingUtilities.invokeAndWait(() -> {
            model[0] = new ItemTypeStyleTableModel(com.as.finance.AppContext.getFinanceContext(), panel);
            panel.getTable().getDataSource().refreshTable();
        });

        // assertSame proves the table's data source is the very model built above.
        assertSame(model[0], panel.getTable().getDataSource());
        assertEquals(1, panel.getTable().getRows().size());
        // Column 1 shows the type name from group 1 and column 2 the item's name.
        assertEquals("Stationery", model[0].getValueAt(0, 1));
        assertEquals("Pen", model[0].getValueAt(0, 2));
    }
}
