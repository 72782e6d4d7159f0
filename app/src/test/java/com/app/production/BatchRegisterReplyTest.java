package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.BatchItem;
import com.as.production.BatchRegisterTopComponent;
import com.as.production.DataService;
import com.as.common.messages.CostSheetMessage;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The batch register job: the server's "BR" reply, handed to the production module's handler,
 * opens the batch register window and fills its table with the reply's batches (a batch without
 * worker is the store's).
 */
public class BatchRegisterReplyTest {

    @Test
    public void registerReplyOpensAndFillsTheRegister() throws Exception {
        company("Acme Garments", null);
        BatchItem batch = new BatchItem();
        batch.setWorkerId(0L);
        Vector<BatchItem> rows = new Vector<BatchItem>();
        rows.add(batch);
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("BR");
        set(reply, "data", rows);

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        BatchRegisterTopComponent window = BatchRegisterTopComponent.findInstance();
        assertTrue("the batch register opens", window.isOpened());
        Vector shown = window.getPanel().batchTablePanel.getRows();
        assertEquals(1, shown.size());
        assertEquals("Store", ((BatchItem) shown.elementAt(0)).getWorkerName());
    }
}
