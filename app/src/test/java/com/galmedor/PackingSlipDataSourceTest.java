/*
 * Checks that a PackingSlipDataSource over one SaleItem row fills the Item field with the name
 * that ClientDataCache files under the line's item id.
 */
package com.galmedor;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.SaleItem;
import com.as.common.messages.Item;
import java.util.Vector;
import net.sf.jasperreports.engine.design.JRDesignField;
import static org.junit.Assert.*;
import org.junit.Test;

/** Packing slip rows: the item name comes from the client's items by id. */
public class PackingSlipDataSourceTest {

    private static JRDesignField field(String name) {
        JRDesignField f = new JRDesignField();
        f.setName(name);
        return f;
    }

    @Test
    public void rowShowsItemNameFromCache() throws Exception {
        Item item = new Item();
        item.setName("Masala Tea");
        ClientDataCache.getInstance().getItemsById().put(7001L, item);
        SaleItem line = new SaleItem();
        line.setItemId(7001L);
        Vector rows = new Vector();
        rows.add(line);

        // The printer is given null. next() must be true for the single row and false after it.
        PackingSlipDataSource ds = new PackingSlipDataSource(new PackingSlipPrinter(null), rows);
        assertTrue(ds.next());
        assertEquals("Masala Tea", ds.getFieldValue(field("Item")));
        assertFalse(ds.next());
    }
}
