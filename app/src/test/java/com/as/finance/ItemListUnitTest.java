package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Currency;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.StockItem;
import com.as.finance.action.ItemListAction;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Item List (needs a display): the company's items, as the login's master lists bring them (units as
 * Currency rows, item groups as ItemBalance rows, items with their unit's id as type id), are listed with their
 * group; an item takes the unit of its unit row, one of unit 21 keeps its own unit.
 */
public class ItemListUnitTest {

    private static Currency unit(long id, String name) throws Exception {
        Currency unit = new Currency();
        set(unit, "id", id);
        set(unit, "name", name);
        return unit;
    }

    private static StockItem item(long id, String name, int unitId, String ownUnit) throws Exception {
        StockItem item = new StockItem();
        item.setId(id);
        item.setName(name);
        set(item, "code", name);
        item.setUnitId(unitId);
        item.setTypeId(unitId);
        item.setUnit(ownUnit);
        item.setType("M");
        item.setGroupId(1L);
        return item;
    }

    @Test(timeout = 60000)
    public void itemsAreListedWithTheirUnits() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        Vector data = new Vector();
        data.add(unit(21L, "Nos"));
        data.add(unit(22L, "Kg"));
        ItemBalance group = new ItemBalance(); // the item group, a row of the group table
        set(group, "id", 1L);
        set(group, "name", "Stationery");
        data.add(group);
        data.add(item(1L, "Notebook", 21, "Nos"));
        data.add(item(101L, "Cotton Yarn", 22, null));
        cache.loadMasterData(data);

        SwingUtilities.invokeAndWait(() -> new ItemListAction().performAction());
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Item List Report");
        assertNotNull(report);
        try {
            assertEquals(2, report.getTablePanel().getRows().size());
            assertEquals("Cotton Yarn", report.getTablePanel().getDataSource().getValueAt(0, 3));
            assertEquals("Stationery", report.getTablePanel().getDataSource().getValueAt(0, 2));
            assertEquals("Kg", report.getTablePanel().getDataSource().getValueAt(0, 5));
            assertEquals("Notebook", report.getTablePanel().getDataSource().getValueAt(1, 3));
            assertEquals("Nos", report.getTablePanel().getDataSource().getValueAt(1, 5));
        } finally {
            SwingUtilities.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }
}
