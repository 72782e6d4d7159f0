package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ProductionRecord;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.ProcessRecord;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Print Job Card (Lot Information's and Item in Production's popups): the server's LJC reply, handed to the
 * production module's handler, goes to JobCardPrinter, which prints it as the lot's job card: its lines
 * under the job's processes (needs a display).
 */
public class LotPrintJobCardTest {

    @Test(timeout = 60000)
    public void printJobCardReplyPrintsTheLotsJobCard() throws Exception {
        userDir();
        company("Acme Garments", null).getMenuState().initDateFormat();
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ProcessRecord step = new ProcessRecord();
        set(step, "workOrderId", 21);
        set(step, "label", "Warp");
        Vector steps = new Vector();
        steps.add(step);
        ProcessRecord process = new ProcessRecord();
        process.setName("Weave");
        set(process, "processes", steps);
        DataService.getInstance().itemsById.put(21L, process);
        ProductionRecord line = new ProductionRecord();
        set(line, "workOrderId", 21);
        set(line, "qty", new BigDecimal("25"));
        Vector lines = new Vector();
        lines.add(line);
        JobCardMessage2 reply = new JobCardMessage2();
        reply.setModuleName("PRD");
        reply.setRequestType("LJC");
        set(reply, "jobId", 21L);
        set(reply, "lotName", "L-1");
        set(reply, "data", lines);

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        assertNotNull("the job card opens in the report viewer", shownViewer());
        String text = viewerText();
        assertTrue(text, text.contains("L-1"));
        assertTrue(text, text.contains("Weave {Warp}"));
        assertTrue(text, text.contains("25.000"));
    }
}
