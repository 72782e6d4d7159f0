package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.ProductionRecord;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.ProcessRecord;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Print Job Card (Lot Information's and Item in Production's popups): the server's LJC reply, handed to the
 * production module's handler, goes to JobCardPrinter, which prints it as the lot's job card: its lines
 * under the job's processes (needs a display); the job card detail reply (LJC_DETAIL) likewise.
 */
public class LotPrintJobCardTest {

    /** The reply of that key for lot L-1: one line of 25 (unit rate 5 of 25) under the job Weave's process Warp. */
    private static JobCardMessage2 reply(String key) throws Exception {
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
        set(line, "unitRate", new BigDecimal("5"));
        set(line, "totalQty", new BigDecimal("25"));
        set(line, "lotName", "L-1");
        set(line, "processId", 21L);
        Vector lines = new Vector();
        lines.add(line);
        JobCardMessage2 reply = new JobCardMessage2();
        reply.setModuleName("PRD");
        reply.setRequestType(key);
        set(reply, "jobId", 21L);
        set(reply, "lotName", "L-1");
        set(reply, "data", lines);
        return reply;
    }

    @Test(timeout = 60000)
    public void printJobCardReplyPrintsTheLotsJobCard() throws Exception {
        JobCardMessage2 reply = reply("LJC");

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        assertNotNull("the job card opens in the report viewer", shownViewer());
        String text = viewerText();
        assertTrue(text, text.contains("L-1"));
        assertTrue(text, text.contains("Weave {Warp}"));
        assertTrue(text, text.contains("25.000"));
    }

    /**
     * Print Job Card Detaill > Print (and Job Card Detail(Done)): the LJC_DETAIL reply (DataService:675-704) prints the
     * lot's job card through JobCardDetailPrinter, without the job rate amounts only Output(JobRate)'s LJC_JOBRATE_DETAIL adds.
     */
    @Test(timeout = 60000)
    public void jobCardDetailReplyPrintsTheJobCardWithoutJobRateAmounts() throws Exception {
        JobCardMessage2 reply = reply("LJC_DETAIL");

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        assertNotNull("the job card opens in the report viewer", shownViewer());
        String text = viewerText();
        assertTrue(text, text.contains("Weave {Warp}"));
        assertTrue(text, text.contains("25.000"));
        assertFalse(text, text.contains("Amt:"));
    }

    /**
     * Print Job Card Detaill > Track Report: the duplicate LJC_DETAIL reply opens the "Print Job Card Details"
     * window (DataService:681-694) listing the lot's lines: lot, job (its process), quantity.
     */
    @Test(timeout = 60000)
    public void trackReportReplyListsTheJobCardDetails() throws Exception {
        JobCardMessage2 reply = reply("LJC_DETAIL");
        reply.setDuplicateRequest(true);

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiDialog window = (AsuiDialog) ClientDataCache.getInstance().getDialog("Print Job Card Details");
        assertNotNull("the job card details window opens", window);
        JTable table = window.getHost().getReportTable().getTable();
        assertEquals(1, table.getRowCount());
        assertEquals("L-1", table.getValueAt(0, 1));
        assertEquals("Weave", table.getValueAt(0, 2));
        assertEquals(0, new BigDecimal("25").compareTo((BigDecimal) table.getValueAt(0, 4)));
        SwingUtilities.invokeAndWait(window::dispose);
    }
}
