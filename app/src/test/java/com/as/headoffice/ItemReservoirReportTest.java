/*
 * Loads one blocked item into an ItemReservoirReport through a DealerDataRequest and checks that
 * column 26 reports Boolean as its class and TRUE for that item.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.DealerDataRequest;
import com.as.common.messages.Item;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import org.junit.Test;

/**
 * Item reservoir report: the Block column shows whether the item is blocked.
 */
public class ItemReservoirReportTest {

    @Test
    public void blockColumnShowsTheBlockFlag() throws Exception {
        Item item = new Item();
        item.setId(1L);
        item.setPackSize("10");
        item.setBlocked(true);
        // A raw Vector is set by reflection, so its element type is not checked here; the report
        // reads it as items.
        Vector items = new Vector();
        items.add(item);
        DealerDataRequest reply = new DealerDataRequest();
        PrintTestSupport.set(reply, "items", items);

        ItemReservoirReport report = new ItemReservoirReport(MainApp.getInstance(), new AsuiReportPanelTopComponent());
        report.onMessage(reply);
        // Column 26 is the Block column; its class is Boolean and row 0 holds the item's blocked
        // flag, set to true above.
        assertEquals(Boolean.class, report.getcolumnClass(26));
        assertEquals(Boolean.TRUE, report.getValueAt(0, 26));
    }
}
