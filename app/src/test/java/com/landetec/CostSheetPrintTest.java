/*
 * Builds a lot cost sheet from stubbed data and checks the PDF it prints. The single test puts a
 * company, a stub module that answers two job lookups, one picked lot and a cost sheet reply into
 * the shared caches. It then hands the reply to JobCardPrinter on the Swing event thread. It takes
 * the viewer that opened, saves its PDF under the user directory's prints folder and checks the
 * text for the company, lot, job names and per-unit figures. The static line helper builds every
 * stock transaction, issued and received alike.
 */
package com.landetec;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReportCache;
import com.as.common.LotInfo;
import com.as.common.Message;
import com.as.common.StockTransaction;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.JobCardRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The lot cost sheet: JobCardPrinter splits the cost sheet reply's issues and receipts by the lots
 * picked in the lot list, totals the materials per class and prints PrintCostSheet per lot (needs a display).
 */
public class CostSheetPrintTest {

    @Test
    public void costSheetPrintsPerUnitCostsOfTheLot() throws Exception {
        File userDir = userDir();
        ClientDataCache cache = company("Acme Garments", null);
        // The menu state's date format is set up before the print is started.
        cache.getMenuState().initDateFormat();
        final JobCardRecord shirt = new JobCardRecord();
        set(shirt, "name", "Shirt");
        final JobCardRecord cutting = new JobCardRecord();
        set(cutting, "name", "Cutting");
        // The stub is registered under window key 5002, and only its id lookup returns anything.
        cache.putWindow(5002, new ModuleHandler() {
            public boolean handleMessage(Message message) {
                return false;
            }

            public Object invokeByName(String name, int type) {
                return null;
            }

            public Object invokeById(Long id, int type) {
                // For type 56, id 7 (the lot's jobId) gives the Shirt job and id 3 (the receipt's
                // itemId) gives Cutting. Every other id or type gives null.
                return type != 56 ? null : id == 7L ? shirt : id == 3L ? cutting : null;
            }

            public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
                return null;
            }
        });

        LotInfo lot = new LotInfo();
        set(lot, "lotId", 5L);
        set(lot, "jobId", 7L);
        set(lot, "lotName", "Lot 12");
        set(lot, "remarks", "Blue");
        Vector<LotInfo> lots = new Vector<LotInfo>();
        lots.add(lot);
        // The printer reads the picked lots from the ReportCache singleton under
        // LOT_INFO_MULTIPLE. Lot 5 is the only lot here, so lot 6's line must stay out of every
        // figure.
        ReportCache.getInstance().put("LOT_INFO_MULTIPLE", lots);

        Vector<StockTransaction> issued = new Vector<StockTransaction>();
        issued.add(line(5L, 100L, "10", "2"));
        // This issue belongs to lot 6, which is not picked, so its 50 at 2 must not reach lot 5's
        // material or cost.
        issued.add(line(6L, 100L, "50", "2"));
        Vector<StockTransaction> received = new Vector<StockTransaction>();
        // The only receipt is 4 pieces of item 3 at rate 5 for lot 5, which is where Qty: 4.000
        // and Cost/Unit: 5.000 come from.
        received.add(line(5L, 3L, "4", "5"));
        final CostSheetMessage reply = new CostSheetMessage();
        reply.setIssued(issued);
        reply.setReceived(received);

        // invokeAndWait blocks until onMessage returns, so the viewer already exists when
        // shownViewer looks for it.
        SwingUtilities.invokeAndWait(() -> new JobCardPrinter().onMessage(reply));

        ReportViewer viewer = shownViewer();
        assertNotNull("the cost sheet opens in the report viewer", viewer);
        savePdf(viewer);
        String pdf = pdfText(new File(userDir, "prints/PrintCostSheet.pdf"));
        // lot 5 only: 10 at 2 of raw material and 4 received at job rate 5, for 4 pieces
        for (String text : new String[] {"Acme Garments", "Lot 12", "{1} Shirt", "Cutting", "Qty: 4.000", "Cost/Unit: 5.000", "Material/Unit RM: 5.00"}) {
            // Material/Unit RM: 5.00 is lot 5's issue value, 10 x 2 = 20, spread over the 4 pieces
            // received. Each missing string fails with that string as the assertion message.
            assertTrue(text, pdf.contains(text));
        }
    }

    /**
     * Builds one transaction by setting its fields through the support class's set. returnQty is
     * one on every line.
     */
    private static StockTransaction line(long lotId, long itemId, String qty, String rate) throws Exception {
        StockTransaction tx = new StockTransaction();
        set(tx, "lotId", lotId);
        set(tx, "itemId", itemId);
        set(tx, "qty", new BigDecimal(qty));
        set(tx, "rate", new BigDecimal(rate));
        set(tx, "returnQty", BigDecimal.ONE);
        return tx;
    }
}
