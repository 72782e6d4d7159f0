package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.viewerText;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.ChallanItem;
import com.as.common.Lot;
import com.as.common.StockTransaction;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.FilterMessage;
import com.as.common.messages.ProcessRecord;
import com.as.production.DataService;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Unclear Stock's popup > Multiple Lots Cost: the server's cost sheet (a FilterMessage of report type
 * GET_JOB_COST_SHEET) prints each picked lot with the material issued to it, which JobCardPrinter matches
 * to the lot by its lot id; Stock Issue names the lots' issue lines to the server (needs a display).
 */
public class UnclearStockLotsCostTest {

    /** Unclear Stock lists lot L-1 (25 of item 101, its job the process Fabric Making, for sale); its popup's item of that label is clicked. */
    private static java.io.ByteArrayOutputStream pick(String label) throws Exception {
        userDir();
        java.io.ByteArrayOutputStream out = wire();
        company("Acme Garments", null).getMenuState().initDateFormat();
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ProcessRecord process = new ProcessRecord();
        process.setName("Fabric Making");
        DataService.getInstance().itemsById.put(21L, process);
        Lot lot = new Lot();
        set(lot, "lotId", 1L);
        set(lot, "jobId", 21L);
        set(lot, "lotName", "L-1");
        set(lot, "itemId", 101L);
        set(lot, "issueType", "I");
        set(lot, "forSale", true);
        set(lot, "balanceQty", new BigDecimal("25"));
        Vector<Lot> lots = new Vector<Lot>();
        lots.add(lot);
        CostSheetMessage report = new CostSheetMessage();
        set(report, "lots", lots);
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType("Unclear Stock Report");
        SwingUtilities.invokeAndWait(() -> window.setResponse(report));
        JMenuItem found = null;
        for (Component item : window.getReportTable().getPopupMenu().getComponents()) {
            if (item instanceof JMenuItem && label.equals(((JMenuItem) item).getText())) {
                found = (JMenuItem) item;
            }
        }
        assertNotNull("the popup offers " + label, found);
        JMenuItem pick = found;
        SwingUtilities.invokeAndWait(() -> {
            window.getReportTable().getTable().setRowSelectionInterval(0, 0);
            pick.doClick();
        });
        return out;
    }

    @Test(timeout = 60000)
    public void multipleLotsCostPrintsTheLotsMaterial() throws Exception {
        pick("Multiple Lots Cost");

        StockTransaction issued = new StockTransaction();
        set(issued, "lotId", 1L);
        set(issued, "itemId", 101L);
        set(issued, "qty", new BigDecimal("25"));
        set(issued, "rate", new BigDecimal("180"));
        Vector materials = new Vector();
        materials.add(issued);
        FilterMessage reply = new FilterMessage();
        reply.setModuleName("PRD");
        reply.setReportType("GET_JOB_COST_SHEET");
        reply.setMaterials(materials);
        reply.setJobs(new Vector());
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        assertNotNull("the cost sheet opens in the report viewer", shownViewer());
        String text = viewerText();
        assertTrue(text, text.contains("L-1"));
        assertTrue("the lot's material is costed: " + text, text.contains("4500.00"));
    }

    /** Stock Issue: the request names the lot's issue line as its records, the list the server answers with (getRecords). */
    @Test(timeout = 60000)
    public void stockIssueSendsTheLotsLine() throws Exception {
        java.io.ByteArrayOutputStream out = pick("Stock Issue");

        CostSheetMessage sent = sent(out, CostSheetMessage.class);
        assertNotNull("the Convert_Excise request is sent", sent);
        assertNotNull("it names the lots' lines", sent.getRecords());
        assertEquals(1, sent.getRecords().size());
        assertEquals("L-1", get((ChallanItem) sent.getRecords().get(0), "batchName"));
    }
}
