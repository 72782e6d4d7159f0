package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static com.as.report.PrintTestSupport.viewerText;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LotRow;
import com.as.common.StockTransaction;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.DateMessage;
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
 * Lot Information's popup > Multiple Lots Cost, then In Out Report: the server's IN_OUT_REPORT answer prints the
 * cost sheet of the lots Multiple Lots Cost picked (the Lot Information rows, read by JobCardPrinter as the lots
 * and their process as the job card), with the material issued to each; Multiple Lots Cost's own answer prints
 * the same cost sheet (needs a display).
 */
public class LotsCostInOutReportTest {

    /** Lot Information lists lot L-1 (its job the process Fabric Making); its popup's Multiple Lots Cost is clicked. */
    private static void pickMultipleLotsCost() throws Exception {
        userDir();
        wire();
        company("Acme Garments", null).getMenuState().initDateFormat();
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ProcessRecord process = new ProcessRecord();
        process.setName("Fabric Making");
        DataService.getInstance().itemsById.put(21L, process);
        LotRow lot = new LotRow();
        set(lot, "lotId", 1L);
        set(lot, "lotNo", 1L);
        set(lot, "jobId", 21L);
        lot.setLotName("L-1");
        Vector lots = new Vector();
        lots.add(lot);
        DateMessage info = new DateMessage();
        info.setModuleName("PRD");
        info.setRequestType("LInfoD");
        set(info, "lots", lots);
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(info));
        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Lot Information Report");
        JMenuItem cost = null;
        for (Component item : window.getReportTable().getPopupMenu().getComponents()) {
            if (item instanceof JMenuItem && "Multiple Lots Cost".equals(((JMenuItem) item).getText())) {
                cost = (JMenuItem) item;
            }
        }
        assertNotNull("the popup offers Multiple Lots Cost", cost);
        JMenuItem pick = cost;
        SwingUtilities.invokeAndWait(() -> {
            window.getReportTable().getTable().setRowSelectionInterval(0, 0);
            pick.doClick();
        });
    }

    /** The server's issued line of lot 1: Cotton Yarn (101), 25 at 180. */
    private static Vector issuedLines() throws Exception {
        StockTransaction issued = new StockTransaction();
        set(issued, "lotId", 1L);
        set(issued, "itemId", 101L);
        set(issued, "qty", new BigDecimal("25"));
        set(issued, "rate", new BigDecimal("180"));
        Vector lines = new Vector();
        lines.add(issued);
        return lines;
    }

    @Test(timeout = 60000)
    public void inOutReportPrintsTheLotsCostSheet() throws Exception {
        pickMultipleLotsCost();

        Vector lines = issuedLines();
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("IN_OUT_REPORT");
        reply.setIssued(lines);
        reply.setReceived(new Vector());
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        assertNotNull("the cost sheet opens in the report viewer", shownViewer());
        String text = viewerText();
        assertTrue(text, text.contains("L-1"));
        assertTrue(text, text.contains("{1} Fabric Making"));
    }

    /** Multiple Lots Cost on its own: the server's cost sheet, read as a FilterMessage of report type GET_JOB_COST_SHEET. */
    @Test(timeout = 60000)
    public void multipleLotsCostPrintsTheLotsCostSheet() throws Exception {
        pickMultipleLotsCost();

        Vector lines = issuedLines();
        FilterMessage reply = new FilterMessage();
        reply.setModuleName("PRD");
        reply.setReportType("GET_JOB_COST_SHEET");
        reply.setMaterials(lines);
        reply.setJobs(new Vector());
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        assertNotNull("the cost sheet opens in the report viewer", shownViewer());
        String text = viewerText();
        assertTrue(text, text.contains("{1} Fabric Making"));
        assertTrue(text, text.contains("4500.00"));
    }
}
