/*
 * Feeds one supply reply straight to the production module's handler on the event thread, then
 * takes the window it expects under the title "Supply Report" from the client cache and checks its
 * rows and title. The reply's fields are written reflectively through set, so the test depends on
 * those field names staying as they are.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.SupplyRecord;
import com.as.common.messages.ActionMessage;
import com.as.production.DataService;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The supply report job: the server's supply reply (result 280) to this client opens the
 * "Supply Report" window, which lists the batch's supply records under the batch's title.
 */
public class SupplyReportReplyTest {

    @Test
    public void supplyReplyOpensTheReportWithTheBatchRecords() throws Exception {
        // Two blank records are enough, since only the row count is checked: the report is
        // expected to show exactly the two records the reply carries.
        Vector<SupplyRecord> records = new Vector<SupplyRecord>();
        records.add(new SupplyRecord());
        records.add(new SupplyRecord());
        ActionMessage reply = new ActionMessage();
        reply.setModuleName("PRD");
        reply.setOriginalClient(true);
        set(reply, "action", "BSR");
        set(reply, "resultCode", 280);
        set(reply, "batchNo", "7");
        set(reply, "supplyRecords", records);
        // The registration under 5002 is made before handleMessage runs, so it is already in place
        // while the reply is handled.
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Supply Report");
        assertEquals(2, window.getTable().getRows().size());
        // The title is built from the batch number set above: batchNo "7" is expected to read
        // "Batch-7".
        assertEquals("Inputs supply details for Batch-7", window.getTable().getDataSource().getReportTitle());
    }
}
