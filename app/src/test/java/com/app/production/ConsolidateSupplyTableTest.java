/*
 * Registers item 7 in the client cache as a StockItem and in DataService as an ItemRecord with
 * unit 3. It then loads unit 3 as Kg with scale 2. It builds two supply records of item 7, with
 * quantities 5 and 3 and a remaining balance of 1 each, and hands DataService a BSR action reply
 * carrying them. The Supply Report's data source is toggled on twice on the event thread. The
 * assertions expect one row summing to quantity 8 and remaining balance 2, while the first
 * original record still holds 5.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Currency;
import com.as.common.SupplyRecord;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.StockItem;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The supply report's Consolidate button: the batch's records of one item show as one row holding
 * their sums, however often it is pressed, and the batch keeps its own records.
 */
public class ConsolidateSupplyTableTest {

    @Test
    public void consolidatingTwiceKeepsTheBatchRecords() throws Exception {
        ItemRecord item = new ItemRecord();
        item.setName("Cotton Yarn");
        set(item, "id", 7L);
        item.setUnitId(3L);
        item.setModuleName("PRD");
        StockItem shown = new StockItem();
        shown.setId(7L);
        shown.setName("Cotton Yarn");
        // The client cache and DataService each get their own object for item 7: the StockItem
        // here and the ItemRecord below.
        ClientDataCache.getInstance().getItemsById().put(7L, shown);
        DataService service = DataService.getInstance();
        SwingUtilities.invokeAndWait(() -> service.handleMessage(item));
        // The item's unit, loaded as the company's master lists load units.
        Currency unit = new Currency();
        set(unit, "id", 3L);
        unit.setName("Kg");
        set(unit, "scale", 2);
        Vector<Currency> units = new Vector<Currency>();
        units.add(unit);
        ClientDataCache.getInstance().addEntries(units);
        Vector<SupplyRecord> records = new Vector<SupplyRecord>();
        for (String qty : new String[] {"5", "3"}) {
            SupplyRecord record = new SupplyRecord();
            set(record, "itemId", 7L);
            record.setQuantity(new BigDecimal(qty));
            record.setRemainingBalance(BigDecimal.ONE);
            records.add(record);
        }
        ActionMessage reply = new ActionMessage();
        reply.setModuleName("PRD");
        // The reply is marked as the original client's before it is handled.
        reply.setOriginalClient(true);
        set(reply, "action", "BSR");
        set(reply, "resultCode", 280);
        set(reply, "batchNo", "7");
        set(reply, "supplyRecords", records);
        ClientDataCache.getInstance().putWindow(5002, service);
        // invokeAndWait returns only after the reply has opened the Supply Report, so getComponent
        // can find it.
        SwingUtilities.invokeAndWait(() -> service.handleMessage(reply));
        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Supply Report");

        SwingUtilities.invokeAndWait(() -> window.getTable().getDataSource().onToggle(true));
        // Toggling a second time must still leave one row of 8. A second pass that summed already
        // merged rows, or added into them again, would change the row count or the totals.
        SwingUtilities.invokeAndWait(() -> window.getTable().getDataSource().onToggle(true));

        assertEquals(1, window.getTable().getRows().size());
        SupplyRecord merged = (SupplyRecord) window.getTable().getRows().get(0);
        // compareTo ignores scale, so 8 matches even when the sum is held as 8.00 at the unit's
        // two places.
        assertEquals(0, new BigDecimal("8").compareTo(merged.getQuantity()));
        // The remaining balances 1 and 1 sum to 2.
        assertEquals(0, new BigDecimal("2").compareTo(merged.getRemainingBalance()));
        // The merged row must be a separate record. Summing into the first original would make
        // this one read 8 instead of 5.
        assertEquals(0, new BigDecimal("5").compareTo(records.get(0).getQuantity()));
    }
}
