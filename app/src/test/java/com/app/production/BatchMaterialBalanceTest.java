/*
 * Registers DataService as window 5002 and loads a Kg unit with 3 decimal places into the client
 * cache. It sends DataService the record of item 101 tied to that unit, then hands it a BM reply
 * holding one lot of item 101 with a balance of 25. The item message comes first, so the unit is
 * already known when the reply's lot is handled. The report is then found by name, and its single
 * row is checked for a balance scaled to three places.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Currency;
import com.as.common.LotRecord;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.ItemRecord;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Production Module > Reports > Batch Material with a lot of a production item held: the item's record
 * (unit Kg, 3 places) reaches the production module first, so the "BM" reply's lot row is kept, its
 * quantities rounded to the item's unit (DataService.getLotBalance), instead of being dropped.
 */
public class BatchMaterialBalanceTest {

    @Test
    public void lotRowIsShownAtTheItemsUnitPlaces() throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ClientDataCache.getInstance().getItemNameResolver().initDateFormat();
        Currency kg = new Currency();
        set(kg, "id", 22L);
        set(kg, "name", "Kg");
        set(kg, "decimalPlaces", 3);
        Vector units = new Vector();
        units.add(kg);
        // The unit must be in the cache before the item that names unit id 22 is handled.
        ClientDataCache.getInstance().addEntries(units);
        ItemRecord yarn = new ItemRecord();
        yarn.setId(101L);
        yarn.setName("Cotton Yarn");
        yarn.setUnitId(22L);
        yarn.setModuleName("PRD");
        // The item is handled straight on the test thread, while the reply later goes through the
        // event thread.
        DataService.getInstance().handleMessage(yarn);

        LotRecord lot = new LotRecord();
        lot.setLotId(3L);
        lot.setLotName("PUR-1");
        set(lot, "itemId", 101L);
        lot.setStatus("A");
        lot.setQtyIn(new BigDecimal("25"));
        lot.setBalanceQty(new BigDecimal("25"));
        Vector rows = new Vector();
        rows.add(lot);
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("BM");
        reply.setRows(rows);
        reply.setFromDate(new java.sql.Date(System.currentTimeMillis()));
        reply.setToDate(new java.sql.Date(System.currentTimeMillis()));

        // invokeAndWait returns only after the handler has built the report, so findComponent can
        // see it.
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Batch Material Report");
        Vector shown = window.getTable().getRows();
        // One row shows that the lot was kept and not dropped.
        assertEquals(1, shown.size());
        // BigDecimal.equals compares scale too. A balance left at 25 would fail here, and only 25
        // scaled to three places, 25.000, passes.
        assertEquals(new BigDecimal("25.000"), ((LotRecord) shown.elementAt(0)).getBalanceQty());
    }
}
