/*
 * Builds a frozen item report model from an AnalysisMessage with one row and triggers its first
 * index action, which opens the summary in the report viewer. The test then saves the viewer's PDF
 * and checks the text. Every field of the row has a distinct value, so each one can be searched
 * for in the PDF on its own. The model is created and driven on the event thread, and the viewer
 * is found afterwards through PrintTestSupport.
 */
package com.as.headoffice;

import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.ReportRow;
import com.as.common.messages.AnalysisMessage;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The frozen item report's "Print Summary" (FrozenItemTableModel through SummaryPrinter): the rows
 * of its table fill summary.rep, the viewer opens and its PDF button saves them (needs a display).
 */
public class FrozenItemSummaryPrintTest {

    @Test(timeout = 60000)
    public void frozenItemSummaryPrintSavesTheRowsToPdf() throws Exception {
        // Prints are saved under this directory's prints folder, which the single-file check below
        // relies on being empty at the start.
        File userDir = userDir();

        ReportRow row = new ReportRow();
        set(row, "dealerId", 7L);
        set(row, "itemCode", 4411L);
        // Reorder 12.5, closing 40, order 3, purchase order 5 and purchased 2 are all different,
        // so each assertion below pins one field.
        row.setReorderLevel(new BigDecimal("12.5"));
        row.setClosingQty(new BigDecimal("40"));
        row.setOrderQty(new BigDecimal("3"));
        set(row, "purchaseOrderQty", new BigDecimal("5"));
        set(row, "purchaseQty", new BigDecimal("2"));
        Vector<ReportRow> rows = new Vector<ReportRow>();
        rows.add(row);
        AnalysisMessage reply = new AnalysisMessage();
        reply.setBranchIds("7");
        set(reply, "rows", rows);

        SwingUtilities.invokeAndWait(() -> {
            FrozenItemTableModel model = new FrozenItemTableModel(MainApp.getInstance(), new AsuiReportPanelTopComponent());
            // onMessage loads the reply's rows into the model; onIndexChanged(0) then runs the
            // action at index 0, which here is the summary print.
            model.onMessage(reply);
            model.onIndexChanged(0);
        });

        ReportViewer viewer = shownViewer();
        assertNotNull("the summary opens in the report viewer", viewer);
        savePdf(viewer);
        File[] prints = new File(userDir, "prints").listFiles();
        assertNotNull("the report is saved under prints", prints);
        // Exactly one PDF must exist, so a leftover print in the same directory would fail the
        // test.
        assertTrue("one pdf", prints.length == 1);
        String pdf = pdfText(prints[0]);
        for (String text : new String[] {"Summary Report", "7", "4411", "40", "12.5", "3", "5", "2"}) {
            // PDF content streams write text strings inside parentheses, so matching "(40)" finds
            // that exact string rather than 40 inside a longer number.
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
