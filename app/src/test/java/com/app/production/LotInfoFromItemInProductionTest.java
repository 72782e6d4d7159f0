/*
 * Seeds DataService's two id caches: process 4 "Fabric Making" in itemsById and job 7 "Weaving" in
 * itemsById2. It then handles a production DateMessage of request type LInfoIP with one lot that
 * refers to both ids. The opened Lot Information Report must show the process name in column 2 and
 * the job name in column 15. This shows that both names are looked up by id in those caches.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LotRow;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.DateMessage;
import com.as.common.messages.ProcessRecord;
import com.as.production.DataService;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Item in Production's "Show Lot Info": the request it sends (DateMessage of type LInfoIP) comes back
 * with the lot's rows; the production handler opens the Lot Information Report, whose Last Job column
 * names the job the lot went to.
 */
public class LotInfoFromItemInProductionTest {

    @Test
    public void lotInfoReplyShowsTheLotsLastJob() throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        DataService service = DataService.getInstance();
        ProcessRecord process = new ProcessRecord();
        set(process, "id", 4L);
        set(process, "name", "Fabric Making");
        service.itemsById.put(4L, process);
        BatchInfo job = new BatchInfo();
        set(job, "id", 7L);
        set(job, "name", "Weaving");
        // itemsById2 is created here if it is still null, before the job is added. itemsById is
        // used without such a check.
        if (service.itemsById2 == null) {
            service.itemsById2 = new Hashtable<Long, BatchInfo>();
        }
        service.itemsById2.put(7L, job);
        LotRow lot = new LotRow();
        set(lot, "processId", 4L);
        set(lot, "lastJobId", 7L);
        lot.setLotName("L-7");
        Vector lots = new Vector();
        lots.add(lot);
        DateMessage reply = new DateMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("LInfoIP");
        set(reply, "lots", lots);

        SwingUtilities.invokeAndWait(() -> service.handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Lot Information Report");
        assertNotNull("the report opens", window);
        assertEquals(1, window.getTable().getRows().size());
        // Column 2 resolves the lot's processId 4 to its name, and column 15 resolves lastJobId 7
        // to the job's name.
        assertEquals("Fabric Making", window.getTable().getDataSource().getValueAt(0, 2));
        assertEquals("Weaving", window.getTable().getDataSource().getValueAt(0, 15));
    }
}
