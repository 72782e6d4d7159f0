/*
 * Adds two ItemStyle rows to the cache's group list, builds a StyleModelSource with a null
 * argument, and reads row order with getValueAt(row, 0, true). Square is checked at size minus
 * one, the last row, and "All" at row 0.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.common.ItemStyle;

import org.junit.Test;

/** The style lookup with its "All" row: every style follows "All" in list order. */
public class StyleModelSourceTest {

    @Test
    public void stylesFollowTheAllRow() {
        for (String name : new String[] {"Round", "Square"}) {
            ItemStyle style = new ItemStyle();
            style.setName(name);
            ClientDataCache.getInstance().getGroupList().add(style);
        }
        StyleModelSource source = new StyleModelSource(null);
        int last = source.getRows(true).size() - 1;
        assertEquals("All", source.getValueAt(0, 0, true));
        assertEquals("Round", source.getValueAt(1, 0, true));
        assertEquals("Square", source.getValueAt(last, 0, true));
    }
}
