package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LotRecord;
import com.as.common.messages.CostSheetMessage;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Production Module > Reports > Batch Material with a lot held: the server's "BM" reply, handed to the
 * production module's handler, opens the "Batch Material Report" (BatchMaterialReport, built before the
 * reply reaches it), its columns counted from the reply's request type (31 for BM) and its title from the
 * reply's period (needs a display).
 */
public class BatchMaterialReplyTest {

    @Test
    public void replyOpensTheBatchMaterialReport() throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ClientDataCache.getInstance().getItemNameResolver().initDateFormat();
        LotRecord lot = new LotRecord();
        lot.setLotId(3L);
        lot.setLotName("PUR-1");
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

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Batch Material Report");
        assertNotNull("the reply opens the report", window);
        assertEquals(31, window.getTable().getTable().getColumnCount());
        assertTrue(window.getDisplayName().startsWith("Batchwise Lot details of All Departments"));
    }
}
