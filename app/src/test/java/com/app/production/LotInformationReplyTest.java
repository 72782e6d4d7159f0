/*
 * Registers process 3 "Weaving" in DataService.itemsById and hands a production DateMessage to the
 * handler on the event thread. The message's infoType is LInfoD and its lots hold one LotRow. The
 * test then finds the Lot Information Report by title and checks that its data source is a
 * LotTableModel showing that lot.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LotRow;
import com.as.common.messages.DateMessage;
import com.as.common.messages.ProcessRecord;
import com.as.production.DataService;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The lot information job: the server's lot reply ("LInfoD"), handed to the production module's
 * handler, opens the "Lot Information Report" and fills it through LotTableModel with the reply's lots.
 */
public class LotInformationReplyTest {

    @Test
    public void lotReplyFillsTheLotInformationReport() throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ProcessRecord process = new ProcessRecord();
        set(process, "id", 3L);
        set(process, "name", "Weaving");
        // Column 2 of the report shows the process name, looked up by the lot's processId 3 in
        // this map.
        DataService.getInstance().itemsById.put(3L, process);
        LotRow lot = new LotRow();
        set(lot, "lotId", 12L);
        set(lot, "processId", 3L);
        lot.setLotName("L-12");
        Vector lots = new Vector();
        lots.add(lot);
        DateMessage reply = new DateMessage();
        reply.setModuleName("PRD");
        set(reply, "infoType", "LInfoD");
        set(reply, "lots", lots);

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Lot Information Report");
        assertNotNull("the report opens", window);
        assertEquals(LotTableModel.class, window.getTable().getDataSource().getClass());
        Vector shown = window.getTable().getRows();
        assertEquals(1, shown.size());
        // assertSame shows that the table holds the reply's own LotRow object.
        assertSame(lot, shown.elementAt(0));
        assertEquals("Weaving", window.getTable().getDataSource().getValueAt(0, 2));
    }
}
